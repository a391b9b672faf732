/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203390's download listener: WebScreenDownloadListener. */
final class DownloadListener203390 extends WebScreenDownloadListener
{
	DownloadListener203390(Website203390 screen)
	{
		super(screen);
	}
}
