package com.mivorio.dev37130.app342834;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * The web screens' chrome client: a page's geolocation prompt is answered with the screen's
 * geolocationEnabled.
 */
class WebScreenChromeClient extends WebChromeClient
{
	private final boolean geolocationEnabled;

	WebScreenChromeClient(boolean geolocationEnabled)
	{
		this.geolocationEnabled = geolocationEnabled;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		callback.invoke(origin, geolocationEnabled, false);
	}
}
