package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A PullToRefreshInnerListView under a pull-to-refresh header; it can be pulled while its first
 * row shows in full or it has no rows.
 */
public final class PullToRefreshListView extends PullToRefreshBase<PullToRefreshInnerListView>
{
	public PullToRefreshListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	final PullToRefreshInnerListView createRefreshableView(Context context, AttributeSet attrs)
	{
		return new PullToRefreshInnerListView(this, context, attrs);
	}

	@Override
	final boolean isReadyForPull()
	{
		final View firstRow = refreshableView.getChildAt(0);
		return refreshableView.getCount() == 0
				|| (refreshableView.getFirstVisiblePosition() == 0 && firstRow != null && firstRow.getTop() >= 0);
	}

	public final void setEmptyView(View emptyView)
	{
		refreshableView.setEmptyViewInternal(emptyView);
	}
}
