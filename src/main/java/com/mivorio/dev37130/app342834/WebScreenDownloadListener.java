package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * The web screens' download listener: a download link opens in a viewer (ACTION_VIEW on its URL).
 */
class WebScreenDownloadListener implements DownloadListener
{
	private final Activity activity;

	WebScreenDownloadListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
