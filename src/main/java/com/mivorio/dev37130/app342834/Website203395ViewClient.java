package com.mivorio.dev37130.app342834;

/** Website203395's view client: WebScreenViewClient driving the screen's refresh progress. */
final class Website203395ViewClient extends WebScreenViewClient
{
	Website203395ViewClient(Website203395 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showLoadingIndicator, screen::hideLoadingIndicator);
	}
}
