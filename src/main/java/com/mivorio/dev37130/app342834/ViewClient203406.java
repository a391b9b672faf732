package com.mivorio.dev37130.app342834;

/** Website203406's view client: WebScreenViewClient driving the screen's refresh progress. */
final class ViewClient203406 extends WebScreenViewClient
{
	ViewClient203406(Website203406 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showProgress, screen::hideProgress);
	}
}
