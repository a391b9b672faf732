package com.mivorio.dev37130.app342834;

/** Website203404's view client: WebScreenViewClient driving the screen's refresh progress. */
final class ViewClient203404 extends WebScreenViewClient
{
	ViewClient203404(Website203404 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showProgress, screen::hideProgress);
	}
}
