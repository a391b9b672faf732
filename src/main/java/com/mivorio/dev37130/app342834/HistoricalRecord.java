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

  HistoricalRecord(ComponentName activity, long time, float weight)
  {
    this.activity = activity;
    this.time = time;
    this.weight = weight;
  }
}
