/*
 * Supplies feed id 52611, its URL resource and a refresh listener, which onCreate later registers.
 */
package com.mivorio.dev37130.app342834;

/**
 * The RSS 2.0 feed screen.
 */
public final class Rss52611 extends RssFeedActivity
{
	public Rss52611()
	{
		super(R.string.rss52611_feed_url, 52611L);
		refreshListener = new FirstFeedRefreshListener(this);
	}
}
