/*
 * Binds a WebScreenDownloadListener to one Website203402 by handing the screen to the base
 * constructor.
 */
package com.mivorio.dev37130.app342834;

/** Website203402's download listener: WebScreenDownloadListener. */
final class Website203402DownloadListener extends WebScreenDownloadListener
{
	Website203402DownloadListener(Website203402 screen)
	{
		super(screen);
	}
}
