/*
 * Decides, across app launches, whether an interstitial ad may be shown now, keeping its state in
 * a private SharedPreferences file. Subclasses supply availability and preparation. shouldShowAd
 * combines a 20-minute cooldown with a random countdown of declined calls. When both have run out,
 * it prepares the ad, restarts the cooldown and draws a new countdown.
 */
package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Random;

public abstract class InterstitialAdScheduler
{
	boolean enabled = true;

	protected abstract boolean prepareAd(Activity activity);
	protected abstract boolean isAvailable();
	protected abstract void onAdDismissed();

	private static void saveEventCount(Activity activity, int eventCount)
	{
		SharedPreferences sp = activity.getSharedPreferences(
				"com.mivorio.dev37130.app342834.interstitial", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("interstitialAdEventCount", eventCount);
		editor.commit();
	}

	private static int resetEventCount(Activity activity)
	{
		// Note that a limit of between 2 and 4 has been set for user action
		// until display of an interstitial ad
		Random rand = new Random();
		// nextInt(3) gives 0 to 2, so the stored count is 2, 3 or 4.
		int eventCount = rand.nextInt(3) + 2;
		saveEventCount(activity, eventCount);
		return eventCount;
	}

	public final boolean shouldShowAd(Activity activity)
	{
		boolean showAd = true;
		if (activity == null)
		{
			return false;
		}
		if (isAvailable() == true)
		{
			final SharedPreferences settings = activity.getSharedPreferences("com.mivorio.dev37130.app342834.interstitial", Context.MODE_PRIVATE);
			// A missing expiration reads as -1, which any current time exceeds, so the first check
			// passes.
			long expiry = settings.getLong("interstitialAdExpiration", -1);

			final long currentTime = (System.currentTimeMillis());
			showAd = currentTime > expiry;

			if (showAd)
			{
				SharedPreferences sp = activity.getSharedPreferences("com.mivorio.dev37130.app342834.interstitial", Context.MODE_PRIVATE);
				int eventCount = 0;
				if (sp != null)
				{
					eventCount = sp.getInt("interstitialAdEventCount", -1);
					if (eventCount == -1)
					{
						// First run
						eventCount = resetEventCount(activity);
					}
				}
				// Example: a fresh count of 3 is decremented here to 2, then 1, then 0 over three
				// calls that each return false. The fourth call finds 0 and shows the ad.
				if (eventCount > 0)
				{
					eventCount--;
					saveEventCount(activity, eventCount);
					showAd = false;
				}
				if (showAd)
				{
					prepareAd(activity);
					Editor editor = activity.getSharedPreferences("com.mivorio.dev37130.app342834.interstitial",
							Context.MODE_PRIVATE).edit();
					// Set it for 20 minutes
					editor.putLong("interstitialAdExpiration", System.currentTimeMillis() + (20 * 60 * 1000));
					editor.commit();
					resetEventCount(activity);
					showAd = true;
				}
			}
		}
		else
		{
			showAd = false;
		}
		return showAd;
	}

}
