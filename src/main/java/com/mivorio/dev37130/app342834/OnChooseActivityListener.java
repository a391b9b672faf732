package com.mivorio.dev37130.app342834;

/**
 * Told when an activity is chosen from an ActivityChooserModel; returning true consumes the choice.
 */
interface OnChooseActivityListener
{
  boolean onChooseActivity();
}
