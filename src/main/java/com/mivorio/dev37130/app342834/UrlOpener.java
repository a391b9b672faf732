package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL outside the app, in whatever handles ACTION_VIEW for it, usually the browser.
 */
final class UrlOpener
{
	static void openUrl(Context context, String url)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
