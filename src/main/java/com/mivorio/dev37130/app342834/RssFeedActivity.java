package com.mivorio.dev37130.app342834;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * A feed screen under the shared action bar dropdown: the feed's stored items, newest first, in a
 * PullToRefreshListView. Pulling the list, the refresh item, or opening the screen with nothing
 * stored fetches the feed through RssService. Subclasses give the feed and the refresh listener.
 */
abstract class RssFeedActivity extends SherlockActivity
		implements AdapterView.OnItemClickListener, SimpleCursorAdapter.ViewBinder
{
	private static final String[] COLUMNS = { "title", "pubdate", "thumb" };
	private static final int[] VIEWS = { R.id.rss_item_title, R.id.rss_item_date, R.id.rss_item_thumb };

	private final int feedUrlId;
	private final long feedId;
	ActionListener refreshListener;
	LinkAction linkAction = LinkAction.SHOW_RSS_CONTENT;

	private int navigationIndex;
	PullToRefreshListView listView;
	private SimpleCursorAdapter adapter;

	RssFeedActivity(int feedUrlId, long feedId)
	{
		this.feedUrlId = feedUrlId;
		this.feedId = feedId;
	}

	/**
	 * A feed's items in the list's order, newest first.
	 */
	static Cursor queryItems(Context context, long feedId)
	{
		return context.getContentResolver().query(RssProvider.CONTENT_URI, null, "feed_id = ?",
				new String[] { String.valueOf(feedId) }, "pubdate DESC");
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_feed);

		navigationIndex = ActivityNavigation.getCurrentActivityIndex(this);
		ActionBar actionBar = getSupportActionBar();
		ActivityNavigation.configureActionBar(actionBar, false);
		ActivityNavigation.setupActivityDropdown(actionBar, navigationIndex);

		adapter = new SimpleCursorAdapter(this, R.layout.rss_list_item, null, COLUMNS, VIEWS, 0);
		adapter.setViewBinder(this);
		listView = (PullToRefreshListView) findViewById(R.id.rss_list);
		listView.setOnRefreshListener(refreshListener);
		listView.refreshableView.setAdapter(adapter);
		listView.refreshableView.setOnItemClickListener(this);
		refresh(false);
	}

	@Override
	protected void onDestroy()
	{
		adapter.changeCursor(null);
		super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ActivityNavigation.selectNavigationItem(getSupportActionBar(), navigationIndex);
	}

	private Cursor showItems()
	{
		Cursor cursor = queryItems(this, feedId);
		adapter.changeCursor(cursor);
		return cursor;
	}

	/**
	 * Shows the stored items, and fetches the feed when forced or when nothing is stored yet; when
	 * the fetch ends, the list shows the new items and the pull-to-refresh header hides.
	 */
	final void refresh(boolean force)
	{
		if (showItems().getCount() == 0 || force)
		{
			Intent intent = new Intent(this, RssService.class);
			intent.putExtra(RssService.EXTRA_URL, getString(feedUrlId));
			intent.putExtra(RssService.EXTRA_FEED_ID, feedId);
			intent.putExtra(RssService.EXTRA_RECEIVER, new ResultReceiver(null)
			{
				@Override
				protected void onReceiveResult(int resultCode, Bundle resultData)
				{
					// The service answers from its own thread. A failed fetch has shown its toast;
					// the stored items stay.
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							showItems();
							listView.onRefreshComplete();
						}
					});
				}
			});
			startService(intent);
		}
	}

	@Override
	public final boolean setViewValue(View view, Cursor cursor, int columnIndex)
	{
		final String value = cursor.getString(columnIndex);
		if (view instanceof ImageView)
		{
			// Rows without a thumbnail keep the empty image, and no load still under way for the
			// reused row view lands on it.
			if (value == null || value.equals(""))
			{
				Picasso.with(this).cancelRequest((ImageView) view);
				((ImageView) view).setImageDrawable(null);
			}
			else
				Picasso.with(this).load(value).into((ImageView) view);
			return true;
		}
		if (view.getId() == R.id.rss_item_date)
		{
			final Date date = value == null ? null : DateFormatter.parseDate(value);
			((TextView) view).setText(date == null ? "" : DateFormatter.formatDate(date, new Date()));
			return true;
		}
		return false;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (linkAction == LinkAction.OPEN_LINK_IN_BROWSER)
		{
			final Cursor item = (Cursor) adapter.getItem(position);
			UrlOpener.openUrl(this, item.getString(item.getColumnIndexOrThrow("link")));
		}
		else
		{
			Intent intent = new Intent(this, RSSClassicContentActivity.class);
			intent.putExtra(RSSClassicContentActivity.EXTRA_FEED_ID, feedId);
			intent.putExtra(RSSClassicContentActivity.EXTRA_POSITION, position);
			intent.putExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION, linkAction);
			startActivity(intent);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		return id == 0 ? DialogFactory.createDialog(this) : super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActivityNavigation.inflateOptionsMenu(inflater, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.refresh)
		{
			refresh(true);
			return true;
		}
		return ActivityNavigation.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}
}
