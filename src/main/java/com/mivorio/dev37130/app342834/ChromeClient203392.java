package com.mivorio.dev37130.app342834;

/** Website203392's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203392 extends WebScreenChromeClient
{
	ChromeClient203392(Website203392 screen)
	{
		super(screen.geolocationEnabled);
	}
}
