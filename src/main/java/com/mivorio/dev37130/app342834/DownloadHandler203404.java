/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203404's download listener: WebScreenDownloadListener. */
final class DownloadHandler203404 extends WebScreenDownloadListener
{
	DownloadHandler203404(Website203404 screen)
	{
		super(screen);
	}
}
