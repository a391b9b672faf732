/*
 * Adds no behaviour; the superclass does all download handling for this screen.
 */
package com.mivorio.dev37130.app342834;

/** Website203392's download listener: WebScreenDownloadListener. */
final class DownloadListener203392 extends WebScreenDownloadListener
{
	DownloadListener203392(Website203392 screen)
	{
		super(screen);
	}
}
