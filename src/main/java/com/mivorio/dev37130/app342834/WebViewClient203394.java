package com.mivorio.dev37130.app342834;

/** Website203394's view client: WebScreenViewClient driving the screen's refresh progress. */
final class WebViewClient203394 extends WebScreenViewClient
{
	WebViewClient203394(Website203394 screen)
	{
		super(loading -> screen.showRefreshProgress = loading, screen::showRefreshIndicator, screen::hideRefreshIndicator);
	}
}
