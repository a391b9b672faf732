package com.mivorio.dev37130.app342834;

public enum LinkAction
{
	SHOW_RSS_CONTENT,
	OPEN_LINK_IN_APP,
	OPEN_LINK_IN_BROWSER;
}
