package com.mivorio.dev37130.app342834;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Pages through a feed's items, in the feed screen's order, one RSSContentFragment each, starting
 * at the item tapped in the list.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity
{
	static final String EXTRA_FEED_ID = "feed_id";
	static final String EXTRA_POSITION = "position";
	static final String EXTRA_LINK_ACTION = "link_action";

	LinkAction linkAction;
	private Cursor cursor;

	/**
	 * The item's author, or "" where the cursor has no author column or the item none.
	 */
	static String getAuthor(Cursor c)
	{
		final int column = c.getColumnIndex("author");
		return column == -1 || c.isNull(column) ? "" : c.getString(column);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_content_pager);

		linkAction = (LinkAction) getIntent().getSerializableExtra(EXTRA_LINK_ACTION);
		cursor = RssFeedActivity.queryItems(this, getIntent().getLongExtra(EXTRA_FEED_ID, 0));
		ViewPager pager = (ViewPager) findViewById(R.id.rss_pager);
		pager.setAdapter(new RssContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
		pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
	}

	@Override
	protected void onDestroy()
	{
		cursor.close();
		super.onDestroy();
	}
}
