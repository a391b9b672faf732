package com.mivorio.dev37130.app342834;

/** Website203400's chrome client: WebScreenChromeClient with the screen's geolocationEnabled. */
final class Website203400ChromeClient extends WebScreenChromeClient
{
	Website203400ChromeClient(Website203400 screen)
	{
		super(screen.geolocationEnabled);
	}
}
