package com.mivorio.dev37130.app342834;

/** Website203400's view client: WebScreenViewClient driving the screen's refresh progress. */
final class Website203400ViewClient extends WebScreenViewClient
{
	Website203400ViewClient(Website203400 screen)
	{
		super(loading -> screen.showProgressOnMenu = loading, screen::showLoadingIndicator, screen::hideLoadingIndicator);
	}
}
