package com.mivorio.dev37130.app342834;

/** Website203403's view client: WebScreenViewClient driving the screen's refresh progress. */
final class ViewClient203403 extends WebScreenViewClient
{
	ViewClient203403(Website203403 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showProgress, screen::hideProgress);
	}
}
