/*
 * Binds Website203395 as the activity that opens download links through WebScreenDownloadListener.
 */
package com.mivorio.dev37130.app342834;

/** Website203395's download listener: WebScreenDownloadListener. */
final class Website203395DownloadListener extends WebScreenDownloadListener
{
	Website203395DownloadListener(Website203395 screen)
	{
		super(screen);
	}
}
