/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203406's download listener: WebScreenDownloadListener. */
final class DownloadHandler203406 extends WebScreenDownloadListener
{
	DownloadHandler203406(Website203406 screen)
	{
		super(screen);
	}
}
