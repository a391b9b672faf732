/*
 * Supplies feed id 52612, its URL resource and a refresh listener, which onCreate later registers.
 */
package com.mivorio.dev37130.app342834;

/**
 * The Atom feed screen.
 */
public final class Rss52612 extends RssFeedActivity
{
	public Rss52612()
	{
		super(R.string.rss52612_feed_url, 52612L);
		refreshListener = new SecondFeedRefreshListener(this);
	}
}
