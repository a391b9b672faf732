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
  DefaultActivitySorter(ActivityChooserModel paramActivityChooserModel)
  {
  }

  @Override
  public final void sort(List paramList1, List paramList2)
  {
    Map localMap = new HashMap();
    int i = paramList1.size();
    for (int j = 0; j < i; j++) {
      ActivityRecord localActivityRecord = (ActivityRecord)paramList1.get(j);
      localActivityRecord.weight = 0.0F;
      localMap.put(new ComponentName(localActivityRecord.resolveInfo.activityInfo.packageName, localActivityRecord.resolveInfo.activityInfo.name), localActivityRecord);
    }
    int k = paramList2.size();
    for (int m = 0; m < k; m++) {
      HistoricalRecord localHistoricalRecord = (HistoricalRecord)paramList2.get(m);
      ActivityRecord localActivityRecord = (ActivityRecord)localMap.get(localHistoricalRecord.activity);
      if (localActivityRecord != null)
        localActivityRecord.weight += localHistoricalRecord.weight;
    }
    // Collections.sort is stable.
    Collections.sort(paramList1);
  }
}
