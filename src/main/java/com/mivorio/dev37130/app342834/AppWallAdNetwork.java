/*
 * An ad network that is turned off: isEnabled is false, it creates and attaches no view, reports
 * zero height, and showAd always returns false, so it never shows an ad.
 */
package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AppWallAdNetwork extends AdNetworkBase
{
  @Override
  public final View createView(LayoutInflater inflater)
  {
    return null;
  }

  @Override
  protected final int getAdHeight() {
    return 0;
  }

  @Override
  protected final boolean isEnabled()
  {
    return false;
  }

  @Override
  protected final boolean attachToView(View view)
  {
    return false;
  }

  @Override
  public final boolean showAd(Activity activity, ViewGroup container, AdPosition position)
  {
    return false;
  }
}
