/*
 * Binds a WebScreenDownloadListener to one Website203401 by handing the screen to the base
 * constructor.
 */
package com.mivorio.dev37130.app342834;

/** Website203401's download listener: WebScreenDownloadListener. */
final class Website203401DownloadListener extends WebScreenDownloadListener
{
	Website203401DownloadListener(Website203401 screen)
	{
		super(screen);
	}
}
