package com.mivorio.dev37130.app342834;

/** Website203405's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203405 extends WebScreenChromeClient
{
	ChromeClient203405(Website203405 screen)
	{
		super(screen.geolocationEnabled);
	}
}
