package com.mivorio.dev37130.app342834;

import android.content.ComponentName;

/**
 * One entry of an ActivityChooserModel's history: the activity chosen, when, and with what weight.
 */
final class HistoricalRecord
{
  final ComponentName activity;
  final long time;
  final float weight;

  HistoricalRecord(ComponentName paramComponentName, long paramLong, float paramFloat)
  {
    this.activity = paramComponentName;
    this.time = paramLong;
    this.weight = paramFloat;
  }
}
