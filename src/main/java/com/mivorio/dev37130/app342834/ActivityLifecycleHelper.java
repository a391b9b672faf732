package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The web screens' ad glue: their lifecycle goes to AdManager's dispatch methods, their banner to
 * the banner network and their back presses, as user actions, to the interstitial scheduler.
 */
final class ActivityLifecycleHelper
{
	private static final BannerAdNetwork bannerNetwork = new BannerAdNetwork();
	private static final DisabledInterstitialAd interstitial = new DisabledInterstitialAd();

	static void onActivityStart(Activity activity)
	{
		AdManager.dispatchCreate(activity);
	}

	static void onActivityResume(Activity activity)
	{
		AdManager.dispatchResume(activity);
	}

	static void onActivityPause(Activity activity)
	{
		AdManager.dispatchPause(activity);
	}

	/** The stand-in networks hold no shared state to pause. */
	static void onPauseShared()
	{
	}

	/** The stand-in networks hold no shared state to stop. */
	static void onStopShared()
	{
	}

	static void onActivityDestroy(Activity activity)
	{
		AdManager.clearAdapters();
	}

	static void onActivityBackPressed(Activity activity)
	{
		interstitial.shouldShowAd(activity);
	}

	/**
	 * Shows the banner in the layout; the screens' last argument (always false) is not read.
	 */
	static void addBanner(Activity activity, ViewGroup layout, AdPosition position, boolean unused)
	{
		bannerNetwork.showAd(activity, layout, position);
	}
}
