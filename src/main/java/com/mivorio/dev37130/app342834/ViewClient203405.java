package com.mivorio.dev37130.app342834;

/** Website203405's view client: WebScreenViewClient driving the screen's refresh progress. */
final class ViewClient203405 extends WebScreenViewClient
{
	ViewClient203405(Website203405 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showProgress, screen::hideProgress);
	}
}
