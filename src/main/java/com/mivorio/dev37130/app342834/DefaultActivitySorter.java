package com.mivorio.dev37130.app342834;

import android.content.ComponentName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default ranking: each activity weighs the sum of its history records' weights, and the
 * list is sorted heaviest first, keeping the order of equal weights.
 */
final class DefaultActivitySorter
  implements ActivitySorter
{
  DefaultActivitySorter(ActivityChooserModel model)
  {
  }

  @Override
  public final void sort(List activities, List historicalRecords)
  {
    Map activitiesByName = new HashMap();
    int activityCount = activities.size();
    for (int j = 0; j < activityCount; j++) {
      ActivityRecord activity = (ActivityRecord)activities.get(j);
      activity.weight = 0.0F;
      activitiesByName.put(new ComponentName(activity.resolveInfo.activityInfo.packageName, activity.resolveInfo.activityInfo.name), activity);
    }
    int historicalRecordCount = historicalRecords.size();
    for (int j = 0; j < historicalRecordCount; j++) {
      HistoricalRecord historicalRecord = (HistoricalRecord)historicalRecords.get(j);
      ActivityRecord activity = (ActivityRecord)activitiesByName.get(historicalRecord.activity);
      if (activity != null)
        activity.weight += historicalRecord.weight;
    }
    // Collections.sort is stable.
    Collections.sort(activities);
  }
}
