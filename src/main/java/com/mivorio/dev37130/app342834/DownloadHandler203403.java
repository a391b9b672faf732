/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203403's download listener: WebScreenDownloadListener. */
final class DownloadHandler203403 extends WebScreenDownloadListener
{
	DownloadHandler203403(Website203403 screen)
	{
		super(screen);
	}
}
