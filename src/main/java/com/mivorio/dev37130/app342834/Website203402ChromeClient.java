package com.mivorio.dev37130.app342834;

/** Website203402's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class Website203402ChromeClient extends WebScreenChromeClient
{
	Website203402ChromeClient(Website203402 screen)
	{
		super(screen.geolocationEnabled);
	}
}
