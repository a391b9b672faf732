package com.mivorio.dev37130.app342834;

import android.content.pm.ResolveInfo;

/**
 * An activity listed by an ActivityChooserModel with the weight its history gives it; the
 * heavier record orders first.
 */
final class ActivityRecord
  implements Comparable
{
  final ResolveInfo resolveInfo;
  float weight;

  ActivityRecord(ActivityChooserModel model, ResolveInfo resolveInfo)
  {
    this.resolveInfo = resolveInfo;
  }

  @Override
  public final int compareTo(Object other)
  {
    return Float.compare(((ActivityRecord)other).weight, this.weight);
  }
}
