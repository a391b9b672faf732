/*
 * An InterstitialAdScheduler whose isAvailable is false, so the inherited shouldShowAd always
 * returns false and never reads preferences.
 */
package com.mivorio.dev37130.app342834;

import android.app.Activity;

public final class DisabledInterstitialAd extends InterstitialAdScheduler
{

	@Override
	protected final boolean prepareAd(Activity host)
	{
		return false;
	}

	@Override
	protected final boolean isAvailable()
	{
		return false;
	}

	@Override
	protected final void onAdDismissed()
	{
	}
}
