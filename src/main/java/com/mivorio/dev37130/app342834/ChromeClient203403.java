package com.mivorio.dev37130.app342834;

/** Website203403's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203403 extends WebScreenChromeClient
{
	ChromeClient203403(Website203403 screen)
	{
		super(screen.geolocationEnabled);
	}
}
