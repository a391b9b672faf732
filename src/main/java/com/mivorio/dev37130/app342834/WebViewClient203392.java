package com.mivorio.dev37130.app342834;

/** Website203392's view client: WebScreenViewClient driving the screen's refresh progress. */
final class WebViewClient203392 extends WebScreenViewClient
{
	WebViewClient203392(Website203392 screen)
	{
		super(loading -> screen.showRefreshProgress = loading, screen::showRefreshIndicator, screen::hideRefreshIndicator);
	}
}
