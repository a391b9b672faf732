package com.mivorio.dev37130.app342834;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web screens' view client: while a page loads, the screen's progress flag is set and its
 * refresh item shows the progress view.
 */
class WebScreenViewClient extends WebViewClient
{
	private final ProgressFlag progressFlag;
	private final Runnable showProgress;
	private final Runnable hideProgress;

	/** Sets the screen's progress flag, which its onCreateOptionsMenu reads. */
	interface ProgressFlag
	{
		void set(boolean loading);
	}

	WebScreenViewClient(ProgressFlag progressFlag, Runnable showProgress, Runnable hideProgress)
	{
		this.progressFlag = progressFlag;
		this.showProgress = showProgress;
		this.hideProgress = hideProgress;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		progressFlag.set(true);
		showProgress.run();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		progressFlag.set(false);
		hideProgress.run();
	}
}
