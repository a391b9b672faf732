/*
 * Routes WebView navigation for an RSSContentFragment. It keeps the fragment's pageLoading flag
 * and loading callbacks in step with page start and finish, sends tel, mailto, geo and market
 * links to other apps, and opens tapped links through UrlOpener. shouldOverrideUrlLoading always
 * returns true, so every load that stays in the WebView happens through an explicit loadUrl.
 */
package com.mivorio.dev37130.app342834;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RssWebViewClient extends WebViewClient
{
	final RSSContentFragment fragment;

	RssWebViewClient(RSSContentFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

    @Override
    public final void onPageFinished(WebView webview, String url)
    {
    	// The flag is set before the callback, so it already holds the new value while the
    	// callback runs.
    	fragment.pageLoading = false;
        fragment.onLoadingFinished();
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap)
    {
    	fragment.pageLoading = true;
        fragment.onLoadingStarted();
    }

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		if (url.startsWith("tel:"))
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		        fragment.startActivity(intent);
			}
			catch (Exception e)
			{
				// Any failure, such as no app handling the intent, falls back to loading the URL
				// in the WebView.
				view.loadUrl(url);
			}
		}
		else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://"))
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		        fragment.startActivity(intent);
			}
			catch (Exception e)
			{
				view.loadUrl(url);
			}
		}
		else
		{
			WebView.HitTestResult result = view.getHitTestResult();
			// A null or UNKNOWN_TYPE hit test result is treated as a load not started by a tap.
			boolean isClick = (null != result && result.getType() != WebView.HitTestResult.UNKNOWN_TYPE);
			if (isClick)
			{
				try
				{
					if (!URLUtil.isAssetUrl(url))
					{
						try
						{
							Context context = view.getContext();
							UrlOpener.openUrl(context, url);
						}
						catch (ActivityNotFoundException e)
						{
							view.loadUrl(url);
						}
					}
					else
					{
						// Loading a local page
						view.loadUrl(url);
					}
				}
				catch (Exception e)
				{
					view.loadUrl(url);
				}
			}
			else
			{
				// Not triggered by a click
				view.loadUrl(url);
			}
		}
		return true;
	}
}
