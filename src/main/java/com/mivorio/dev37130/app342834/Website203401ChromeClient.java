package com.mivorio.dev37130.app342834;

/** Website203401's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class Website203401ChromeClient extends WebScreenChromeClient
{
	Website203401ChromeClient(Website203401 screen)
	{
		super(screen.geolocationEnabled);
	}
}
