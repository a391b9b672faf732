/*
 * Binds a WebScreenDownloadListener to one Website203400 by handing the screen to the base
 * constructor.
 */
package com.mivorio.dev37130.app342834;

/** Website203400's download listener: WebScreenDownloadListener. */
final class Website203400DownloadListener extends WebScreenDownloadListener
{
	Website203400DownloadListener(Website203400 screen)
	{
		super(screen);
	}
}
