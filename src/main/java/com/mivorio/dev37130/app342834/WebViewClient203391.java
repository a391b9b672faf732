package com.mivorio.dev37130.app342834;

/** Website203391's view client: WebScreenViewClient driving the screen's refresh progress. */
final class WebViewClient203391 extends WebScreenViewClient
{
	WebViewClient203391(Website203391 screen)
	{
		super(loading -> screen.showRefreshProgress = loading, screen::showRefreshIndicator, screen::hideRefreshIndicator);
	}
}
