/*
 * Keeps, for each history file name, one shared list of the activities that resolve an intent,
 * ordered by a sorter that is also given the record of past choices. getInstance creates or
 * fetches the model and schedules a history read; setIntent fills the list from the package
 * manager; chooseActivity and setDefaultActivity add a history record. Adding a record prunes old
 * records, schedules a persist on the same background thread, re-sorts the list and notifies
 * observers. mInstanceLock guards the lists and flags, and where both locks are held the registry
 * lock is taken first.
 */
package com.mivorio.dev37130.app342834;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ActivityChooserModel extends DataSetObservable
{
  static final String LOG_TAG = ActivityChooserModel.class.getSimpleName();
  private static final Object sRegistryLock = new Object();
  /**
   * Maps the name exactly as passed to getInstance, before ".xml" is added, so "shares" and
   * "shares.xml" get separate models for one file.
   */
  private static final Map sDataModelRegistry = new HashMap();
  /**
   * One worker thread runs read and persist tasks one at a time, in the order they are submitted.
   */
  private static final Executor sSerialExecutor = Executors.newSingleThreadExecutor();
  final Object mInstanceLock = new Object();
  private final List mActivities = new ArrayList();
  final List mHistoricalRecords = new ArrayList();
  private Intent mIntent;
  private ActivitySorter mActivitySorter = new DefaultActivitySorter(this);
  /**
   * Upper bound on kept history records; pruneHistoricalRecords drops the oldest beyond it.
   */
  private int mHistorySize = 50;
  /**
   * getInstance schedules a read only when this flag and mHistoricalRecordsChanged are both true;
   * scheduling clears this flag and a persist sets it again.
   */
  private boolean mCanReadHistoricalData = true;
  private boolean mReadShareHistoryCalled = false;
  boolean mHistoricalRecordsChanged = true;
  final Context mContext;
  final String mHistoryFileName;
  private OnChooseActivityListener mOnChooseActivityListener;
  final Handler mHandler = new Handler();

  private ActivityChooserModel(Context context, String historyFileName)
  {
    // The application context is kept because the model stays reachable from the static registry
    // after the caller's context is gone.
    this.mContext = context.getApplicationContext();
    // For example, "shares" becomes "shares.xml"; a null or empty name stays as it is, and no read
    // or persist task is ever scheduled for it.
    if ((!TextUtils.isEmpty(historyFileName)) && (!historyFileName.endsWith(".xml")))
      this.mHistoryFileName = (historyFileName + ".xml");
    else
      this.mHistoryFileName = historyFileName;
  }

  public static ActivityChooserModel getInstance(Context context, String historyFileName)
  {
    synchronized (sRegistryLock) {
      ActivityChooserModel dataModel = (ActivityChooserModel)sDataModelRegistry.get(historyFileName);
      if (dataModel == null) {
        dataModel = new ActivityChooserModel(context, historyFileName);
        sDataModelRegistry.put(historyFileName, dataModel);
      }
      // Clearing mCanReadHistoricalData below stops later calls from queueing a second read while
      // the flags stay unchanged.
      synchronized (dataModel.mInstanceLock) {
        if ((dataModel.mCanReadHistoricalData) && (dataModel.mHistoricalRecordsChanged)) {
          dataModel.mCanReadHistoricalData = false;
          dataModel.mReadShareHistoryCalled = true;
          if (!TextUtils.isEmpty(dataModel.mHistoryFileName))
            sSerialExecutor.execute(new ReadHistoryTask(dataModel));
        }
        return dataModel;
      }
    }
  }

  private boolean addHistoricalRecord(HistoricalRecord historicalRecord)
  {
    // The nested lock further down is re-entered by the same thread, so it does not block.
    synchronized (this.mInstanceLock) {
      boolean added = this.mHistoricalRecords.add(historicalRecord);
      if (added)
      {
        this.mHistoricalRecordsChanged = true;
        // Pruning runs before the persist is scheduled, so the saved history holds at most
        // mHistorySize records.
        pruneHistoricalRecords();
        synchronized (this.mInstanceLock) {
          // getInstance sets this flag when it schedules a read, so the exception only fires if no
          // such call came first.
          if (this.mReadShareHistoryCalled)
          {
            if (this.mHistoricalRecordsChanged)
            {
              this.mHistoricalRecordsChanged = false;
              this.mCanReadHistoricalData = true;
              if (!TextUtils.isEmpty(this.mHistoryFileName))
                sSerialExecutor.execute(new PersistHistoryTask(this));
            }
          }
          else
            throw new IllegalStateException("No preceding call to #readHistoricalData");
        }
        // Sorting after the record is added lets the new choice affect the order; sortActivities
        // also notifies observers.
        sortActivities();
      }
      return added;
    }
  }

  final void sortActivities()
  {
    synchronized (this.mInstanceLock) {
      // With no sorter or no activities nothing is sorted and no change is announced.
      if ((this.mActivitySorter != null) && (!this.mActivities.isEmpty())) {
        // The sorter gets a read-only view of the history, so it can reorder mActivities but
        // cannot change the records.
        this.mActivitySorter.sort(this.mActivities, Collections.unmodifiableList(this.mHistoricalRecords));
        notifyChanged();
      }
      return;
    }
  }

  final void pruneHistoricalRecords()
  {
    List historicalRecords = this.mHistoricalRecords;
    // For example, 53 records with mHistorySize 50 gives pruneCount 3, and removing index 0 three
    // times drops the three oldest.
    int pruneCount = historicalRecords.size() - this.mHistorySize;
    if (pruneCount > 0) {
      this.mHistoricalRecordsChanged = true;
      for (int j = 0; j < pruneCount; j++)
        historicalRecords.remove(0);
    }
  }

  public final int getActivityCount()
  {
    synchronized (this.mInstanceLock) {
      return this.mActivities.size();
    }
  }

  public final int getActivityIndex(ResolveInfo activity)
  {
    List activities = this.mActivities;
    int activityCount = activities.size();
    for (int j = 0; j < activityCount; j++)
      if (((ActivityRecord)activities.get(j)).resolveInfo == activity)
        return j;
    return -1;
  }

  public final ResolveInfo getActivity(int index)
  {
    synchronized (this.mInstanceLock) {
      return ((ActivityRecord)this.mActivities.get(index)).resolveInfo;
    }
  }

  public final void setIntent(Intent intent)
  {
    synchronized (this.mInstanceLock) {
      // Passing the same Intent object again keeps the current list without a new query; an equal
      // but different object triggers a fresh query.
      if (this.mIntent == intent)
        return;
      this.mIntent = intent;
      this.mActivities.clear();
      if (this.mIntent != null)
      {
        List resolveInfos = this.mContext.getPackageManager().queryIntentActivities(this.mIntent, 0);
        int resolveInfoCount = resolveInfos.size();
        for (int j = 0; j < resolveInfoCount; j++) {
          ResolveInfo resolveInfo = (ResolveInfo)resolveInfos.get(j);
          this.mActivities.add(new ActivityRecord(this, resolveInfo));
        }
        sortActivities();
        // An intent with no handlers leaves nothing to sort, so the emptied list is announced here.
        if (this.mActivities.isEmpty())
          notifyChanged();
      }
      else {
        // Clearing the intent empties the list, and observers are told at once.
        notifyChanged();
      }
    }
  }

  public final void setOnChooseActivityListener(OnChooseActivityListener listener)
  {
    this.mOnChooseActivityListener = listener;
  }

  public final Intent chooseActivity(int index)
  {
    ActivityRecord chosenActivity = (ActivityRecord)this.mActivities.get(index);
    ComponentName chosenName = new ComponentName(chosenActivity.resolveInfo.activityInfo.packageName, chosenActivity.resolveInfo.activityInfo.name);
    // The returned intent is a copy of the current one, made explicit by naming the chosen package
    // and class.
    Intent choiceIntent = new Intent(this.mIntent);
    choiceIntent.setComponent(chosenName);
    if (this.mOnChooseActivityListener != null)
    {
      // A listener returning true takes over the launch: null is returned and no history record is
      // added.
      if (this.mOnChooseActivityListener.onChooseActivity())
        return null;
    }
    // Each launch adds a record of weight 1.0 stamped with the current time.
    addHistoricalRecord(new HistoricalRecord(chosenName, System.currentTimeMillis(), 1.0F));
    return choiceIntent;
  }

  public final ResolveInfo getDefaultActivity()
  {
    synchronized (this.mInstanceLock) {
      ResolveInfo defaultActivity = null;
      // The first entry of the sorted list is the default; an empty list gives null.
      if (!this.mActivities.isEmpty())
        defaultActivity = ((ActivityRecord)this.mActivities.get(0)).resolveInfo;
      return defaultActivity;
    }
  }

  public final void setDefaultActivity(int index)
  {
    ActivityRecord newDefaultActivity = (ActivityRecord)this.mActivities.get(index);
    ActivityRecord oldDefaultActivity = (ActivityRecord)this.mActivities.get(0);
    float weight;
    // The record weight is the gap to the current first entry plus 5: old weight 3.0 and new
    // weight 1.0 give 7.0, and 1.0 + 7.0 equals 3.0 + 5.0.
    if (oldDefaultActivity != null)
      weight = oldDefaultActivity.weight - newDefaultActivity.weight + 5.0F;
    else
      weight = 1.0F;
    ComponentName defaultName = new ComponentName(newDefaultActivity.resolveInfo.activityInfo.packageName, newDefaultActivity.resolveInfo.activityInfo.name);
    addHistoricalRecord(new HistoricalRecord(defaultName, System.currentTimeMillis(), weight));
  }
}
