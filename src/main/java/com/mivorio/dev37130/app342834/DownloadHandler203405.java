/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203405's download listener: WebScreenDownloadListener. */
final class DownloadHandler203405 extends WebScreenDownloadListener
{
	DownloadHandler203405(Website203405 screen)
	{
		super(screen);
	}
}
