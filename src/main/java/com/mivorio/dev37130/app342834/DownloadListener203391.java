/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203391's download listener: WebScreenDownloadListener. */
final class DownloadListener203391 extends WebScreenDownloadListener
{
	DownloadListener203391(Website203391 screen)
	{
		super(screen);
	}
}
