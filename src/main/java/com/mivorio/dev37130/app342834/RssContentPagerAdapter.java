/*
 * Builds one RSSContentFragment per cursor row from the row's title, link, author and publication
 * date, together with the activity's linkAction.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssContentPagerAdapter extends CursorPagerAdapter
{
	final RSSClassicContentActivity activity;

	public RssContentPagerAdapter(RSSClassicContentActivity a, Context ctx, FragmentManager fm, Cursor cursor)
    {
		super(ctx, fm, cursor);
		activity = a;
    }

	@Override
	public final Fragment newFragment(Cursor c)
	{
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
        String title=c.getString(c.getColumnIndexOrThrow("title"));
        String link=c.getString(c.getColumnIndexOrThrow("link"));
        String author = RSSClassicContentActivity.getAuthor(c);
        final String dateString = c.getString(c.getColumnIndexOrThrow("pubdate"));
    	String formattedDateString = "";
    	// A null, empty or unparseable date leaves the formatted string empty. Otherwise the date
    	// is formatted relative to the current time.
    	if (dateString != null && !dateString.equals(""))
    	{
    		Date articleDate = DateFormatter.parseDate(dateString);
    		Date currentDate = new Date();
    		if (articleDate != null)
    		{
    			formattedDateString = DateFormatter.formatDate(articleDate, currentDate);
    		}
    	}
    	return RSSContentFragment.newInstance(title, link, author, formattedDateString, activity.linkAction);
	}
}
