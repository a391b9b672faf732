package com.mivorio.dev37130.app342834;

/** Website203406's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203406 extends WebScreenChromeClient
{
	ChromeClient203406(Website203406 screen)
	{
		super(screen.geolocationEnabled);
	}
}
