package com.mivorio.dev37130.app342834;

/** Website203391's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203391 extends WebScreenChromeClient
{
	ChromeClient203391(Website203391 screen)
	{
		super(screen.geolocationEnabled);
	}
}
