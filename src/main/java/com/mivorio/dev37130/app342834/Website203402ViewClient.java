package com.mivorio.dev37130.app342834;

/** Website203402's view client: WebScreenViewClient driving the screen's refresh progress. */
final class Website203402ViewClient extends WebScreenViewClient
{
	Website203402ViewClient(Website203402 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showLoadingIndicator, screen::hideLoadingIndicator);
	}
}
