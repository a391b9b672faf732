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

/**
 * A shared model of the activities that handle an intent, ranked using a history that is persisted
 * to a file.
 */
class ActivityChooserModel extends DataSetObservable
{
  static final String LOG_TAG = ActivityChooserModel.class.getSimpleName();
  private static final Object sRegistryLock = new Object();
  /**
   * Registry of models keyed by the raw history name passed to getInstance, guarded by
   * sRegistryLock.
   */
  private static final Map sDataModelRegistry = new HashMap();
  /**
   * A single thread runs history reads and writes in the order they were submitted.
   */
  private static final Executor sSerialExecutor = Executors.newSingleThreadExecutor();
  final Object mInstanceLock = new Object();
  private final List mActivities = new ArrayList();
  final List mHistoricalRecords = new ArrayList();
  private Intent mIntent;
  private ActivitySorter mActivitySorter = new DefaultActivitySorter(this);
  /**
   * Pruning keeps only the 50 newest history records.
   */
  private int mHistorySize = 50;
  private boolean mCanReadHistoricalData = true;
  private boolean mReadShareHistoryCalled = false;
  boolean mHistoricalRecordsChanged = true;
  final Context mContext;
  final String mHistoryFileName;
  private OnChooseActivityListener mOnChooseActivityListener;
  final Handler mHandler = new Handler();

  private ActivityChooserModel(Context paramContext, String paramString)
  {
    // The application context is kept so that a shared model does not hold an activity.
    this.mContext = paramContext.getApplicationContext();
    // "share" becomes "share.xml"; a null or empty name is kept as is, and no file is read or
    // written.
    if ((!TextUtils.isEmpty(paramString)) && (!paramString.endsWith(".xml")))
      this.mHistoryFileName = (paramString + ".xml");
    else
      this.mHistoryFileName = paramString;
  }

  public static ActivityChooserModel getInstance(Context paramContext, String paramString)
  {
    // The same name always yields the same instance, even across different contexts.
    synchronized (sRegistryLock) {
      ActivityChooserModel localActivityChooserModel = (ActivityChooserModel)sDataModelRegistry.get(paramString);
      if (localActivityChooserModel == null) {
        localActivityChooserModel = new ActivityChooserModel(paramContext, paramString);
        sDataModelRegistry.put(paramString, localActivityChooserModel);
      }
      synchronized (localActivityChooserModel.mInstanceLock) {
        // A read is queued only when allowed and records changed; a persist allows reading again.
        if ((localActivityChooserModel.mCanReadHistoricalData) && (localActivityChooserModel.mHistoricalRecordsChanged)) {
          localActivityChooserModel.mCanReadHistoricalData = false;
          // Marks the read as requested, which addHistoricalRecord requires.
          localActivityChooserModel.mReadShareHistoryCalled = true;
          if (!TextUtils.isEmpty(localActivityChooserModel.mHistoryFileName))
            sSerialExecutor.execute(new ReadHistoryTask(localActivityChooserModel));
        }
        return localActivityChooserModel;
      }
    }
  }

  private boolean addHistoricalRecord(HistoricalRecord paramHistoricalRecord)
  {
    // The lock is reentrant, so the nested block below on the same lock does not deadlock.
    synchronized (this.mInstanceLock) {
      boolean bool = this.mHistoricalRecords.add(paramHistoricalRecord);
      if (bool)
      {
        this.mHistoricalRecordsChanged = true;
        pruneHistoricalRecords();
        synchronized (this.mInstanceLock) {
          if (this.mReadShareHistoryCalled)
          {
            if (this.mHistoricalRecordsChanged)
            {
              this.mHistoricalRecordsChanged = false;
              // After a write is queued, the next getInstance may reload the history.
              this.mCanReadHistoricalData = true;
              if (!TextUtils.isEmpty(this.mHistoryFileName))
                sSerialExecutor.execute(new PersistHistoryTask(this));
            }
          }
          else
            throw new IllegalStateException("No preceding call to #readHistoricalData");
        }
        sortActivities();
      }
      return bool;
    }
  }

  final void sortActivities()
  {
    // The sorter gets a read-only view of the history; listeners are notified only when there was
    // something to sort.
    synchronized (this.mInstanceLock) {
      if ((this.mActivitySorter != null) && (!this.mActivities.isEmpty())) {
        this.mActivitySorter.sort(this.mActivities, Collections.unmodifiableList(this.mHistoricalRecords));
        notifyChanged();
      }
      return;
    }
  }

  /**
   * Removes the oldest records from the front; for example, with 53 records, 3 are dropped.
   * Callers hold mInstanceLock.
   */
  final void pruneHistoricalRecords()
  {
    List localList = this.mHistoricalRecords;
    int i = localList.size() - this.mHistorySize;
    if (i > 0) {
      this.mHistoricalRecordsChanged = true;
      for (int j = 0; j < i; j++)
        localList.remove(0);
    }
  }

  public final int getActivityCount()
  {
    synchronized (this.mInstanceLock) {
      int i = this.mActivities.size();
      return i;
    }
  }

  /**
   * Matches by reference, so pass a ResolveInfo taken from this model; returns -1 when absent.
   */
  public final int getActivityIndex(ResolveInfo paramResolveInfo)
  {
    List localList = this.mActivities;
    int i = localList.size();
    for (int j = 0; j < i; j++)
      if (((ActivityRecord)localList.get(j)).resolveInfo == paramResolveInfo)
        return j;
    return -1;
  }

  public final ResolveInfo getActivity(int paramInt)
  {
    synchronized (this.mInstanceLock) {
      ResolveInfo localResolveInfo = ((ActivityRecord)this.mActivities.get(paramInt)).resolveInfo;
      return localResolveInfo;
    }
  }

  public final void setIntent(Intent paramIntent)
  {
    synchronized (this.mInstanceLock) {
      // The same intent reference is a no-op with no change notification.
      if (this.mIntent == paramIntent)
        return;
      this.mIntent = paramIntent;
      this.mActivities.clear();
      if (this.mIntent != null)
      {
        // The list is rebuilt from the package manager and then sorted.
        List localList = this.mContext.getPackageManager().queryIntentActivities(this.mIntent, 0);
        int i = localList.size();
        for (int j = 0; j < i; j++) {
          ResolveInfo localResolveInfo = (ResolveInfo)localList.get(j);
          this.mActivities.add(new ActivityRecord(this, localResolveInfo));
        }
        sortActivities();
        // An intent with no handlers leaves nothing to sort, so the emptied list is announced here.
        if (this.mActivities.isEmpty())
          notifyChanged();
      }
      else {
        notifyChanged();
      }
    }
  }

  public final void setOnChooseActivityListener(OnChooseActivityListener paramOnChooseActivityListener)
  {
    this.mOnChooseActivityListener = paramOnChooseActivityListener;
  }

  public final Intent chooseActivity(int paramInt)
  {
    // An out-of-range index throws from List.get.
    ActivityRecord localActivityRecord = (ActivityRecord)this.mActivities.get(paramInt);
    ComponentName localComponentName = new ComponentName(localActivityRecord.resolveInfo.activityInfo.packageName, localActivityRecord.resolveInfo.activityInfo.name);
    Intent localIntent = new Intent(this.mIntent);
    localIntent.setComponent(localComponentName);
    if (this.mOnChooseActivityListener != null)
    {
      new Intent(localIntent);
      // A listener returning true consumes the choice: null is returned and no history is
      // recorded.
      if (this.mOnChooseActivityListener.onChooseActivity())
        return null;
    }
    addHistoricalRecord(new HistoricalRecord(localComponentName, System.currentTimeMillis(), 1.0F));
    return localIntent;
  }

  public final ResolveInfo getDefaultActivity()
  {
    synchronized (this.mInstanceLock) {
      ResolveInfo localResolveInfo = null;
      if (!this.mActivities.isEmpty())
        localResolveInfo = ((ActivityRecord)this.mActivities.get(0)).resolveInfo;
      return localResolveInfo;
    }
  }

  public final void setDefaultActivity(int paramInt)
  {
    ActivityRecord localActivityRecord1 = (ActivityRecord)this.mActivities.get(paramInt);
    ActivityRecord localActivityRecord2 = (ActivityRecord)this.mActivities.get(0);
    float f;
    if (localActivityRecord2 != null)
      f = localActivityRecord2.weight - localActivityRecord1.weight + 5.0F;
    else
      f = 1.0F;
    ComponentName localComponentName = new ComponentName(localActivityRecord1.resolveInfo.activityInfo.packageName, localActivityRecord1.resolveInfo.activityInfo.name);
    addHistoricalRecord(new HistoricalRecord(localComponentName, System.currentTimeMillis(), f));
  }
}
