/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203394's download listener: WebScreenDownloadListener. */
final class DownloadListener203394 extends WebScreenDownloadListener
{
	DownloadListener203394(Website203394 screen)
	{
		super(screen);
	}
}
