package com.mivorio.dev37130.app342834;

/** Website203394's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203394 extends WebScreenChromeClient
{
	ChromeClient203394(Website203394 screen)
	{
		super(screen.geolocationEnabled);
	}
}
