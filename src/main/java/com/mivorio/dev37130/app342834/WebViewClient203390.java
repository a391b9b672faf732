package com.mivorio.dev37130.app342834;

/** Website203390's view client: WebScreenViewClient driving the screen's refresh progress. */
final class WebViewClient203390 extends WebScreenViewClient
{
	WebViewClient203390(Website203390 screen)
	{
		super(loading -> screen.showRefreshProgress = loading, screen::showRefreshIndicator, screen::hideRefreshIndicator);
	}
}
