/*
 * An AdNetworkBase with every method inert. It is disabled with priority 0, returns no view, and
 * showAd and attachToView both report failure with false.
 */
package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class VideoAdNetwork extends AdNetworkBase
{
	@Override
	protected final boolean isEnabled()
	{
		return false;
	}

	@Override
	protected final int getPriority()
	{
		return 0;
	}

	@Override
	public final View createView(LayoutInflater inflater)
	{
		return null;
	}

	@Override
	public final boolean showAd(Activity hostActivity, ViewGroup view, AdPosition position)
	{
		return false;
	}

	@Override
	protected final boolean attachToView(View view)
	{
		return false;
	}

}
