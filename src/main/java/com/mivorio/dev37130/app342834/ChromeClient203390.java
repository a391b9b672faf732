package com.mivorio.dev37130.app342834;

/** Website203390's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203390 extends WebScreenChromeClient
{
	ChromeClient203390(Website203390 screen)
	{
		super(screen.geolocationEnabled);
	}
}
