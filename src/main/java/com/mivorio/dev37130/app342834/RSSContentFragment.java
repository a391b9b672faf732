/*
 * Builds one item page from the arguments that newInstance packs. onCreateView fills the title,
 * author and date views from them, and hides the header for OPEN_LINK_IN_APP. It then points a
 * WebView, with an RssWebViewClient bound to this fragment, at the item's link. onLoadingStarted
 * and onLoadingFinished show and hide the progress view found in onCreateView.
 */
package com.mivorio.dev37130.app342834;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * One page of RSSClassicContentActivity: an item's title, author and date over a WebView that loads
 * the item's link, with a progress indicator while the page loads.
 */
public final class RSSContentFragment extends Fragment
{
	/**
	 * newInstance writes these Bundle keys and onCreateView reads them, so a key renamed in only
	 * one place leaves that field null or hides nothing.
	 */
	private static final String ARG_TITLE = "title";
	private static final String ARG_LINK = "link";
	private static final String ARG_AUTHOR = "author";
	private static final String ARG_DATE = "date";
	private static final String ARG_LINK_ACTION = "link_action";

	boolean pageLoading = false;
	private View progress;

	/**
	 * The values travel in the arguments Bundle rather than in fields, so a fragment the platform
	 * re-creates still shows the same item.
	 */
	static RSSContentFragment newInstance(String title, String link, String author, String date, LinkAction linkAction)
	{
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_LINK, link);
		args.putString(ARG_AUTHOR, author);
		args.putString(ARG_DATE, date);
		args.putSerializable(ARG_LINK_ACTION, linkAction);
		RSSContentFragment fragment = new RSSContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle args = getArguments();
		// attachToRoot is false because the returned view is handed back to the caller to add, not
		// added here.
		View page = inflater.inflate(R.layout.rss_content_page, container, false);
		((TextView) page.findViewById(R.id.rss_content_title)).setText(args.getString(ARG_TITLE));
		((TextView) page.findViewById(R.id.rss_content_author)).setText(args.getString(ARG_AUTHOR));
		((TextView) page.findViewById(R.id.rss_content_date)).setText(args.getString(ARG_DATE));
		// OPEN_LINK_IN_APP shows the link's page alone; SHOW_RSS_CONTENT heads it with the item.
		if (args.getSerializable(ARG_LINK_ACTION) == LinkAction.OPEN_LINK_IN_APP)
		{
			page.findViewById(R.id.rss_content_header).setVisibility(View.GONE);
		}
		progress = page.findViewById(R.id.rss_content_progress);

		WebView webView = (WebView) page.findViewById(R.id.rss_content_webview);
		webView.setWebViewClient(new RssWebViewClient(this));
		webView.loadUrl(args.getString(ARG_LINK));
		return page;
	}

	/**
	 * progress is assigned only in onCreateView, so this and onLoadingFinished need that view to
	 * exist first.
	 */
	final void onLoadingStarted()
	{
		progress.setVisibility(View.VISIBLE);
	}

	final void onLoadingFinished()
	{
		progress.setVisibility(View.GONE);
	}
}
