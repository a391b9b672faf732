package com.mivorio.dev37130.app342834;

/** Website203401's view client: WebScreenViewClient driving the screen's refresh progress. */
final class Website203401ViewClient extends WebScreenViewClient
{
	Website203401ViewClient(Website203401 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showLoadingIndicator, screen::hideLoadingIndicator);
	}
}
