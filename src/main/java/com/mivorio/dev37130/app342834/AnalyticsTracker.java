package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an analytics service, which is not rebuilt here: it logs each screen view with the
 * screen's class name.
 */
final class AnalyticsTracker
{
	static void trackActivity(Activity activity)
	{
		Log.i("AnalyticsTracker", "screen view: " + activity.getLocalClassName());
	}
}
