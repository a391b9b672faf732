package com.mivorio.dev37130.app342834;

/** Website203404's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class ChromeClient203404 extends WebScreenChromeClient
{
	ChromeClient203404(Website203404 screen)
	{
		super(screen.geolocationEnabled);
	}
}
