package com.mivorio.dev37130.app342834;

/** Website203395's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class Website203395ChromeClient extends WebScreenChromeClient
{
	Website203395ChromeClient(Website203395 screen)
	{
		super(screen.geolocationEnabled);
	}
}
