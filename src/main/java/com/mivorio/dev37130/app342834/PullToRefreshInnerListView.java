/*
 * A ListView owned by a PullToRefreshListView that forwards empty-view requests to its owner. Only
 * setEmptyViewInternal applies an empty view to the list itself, through ListView's own
 * setEmptyView.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class PullToRefreshInnerListView extends ListView implements EmptyViewHost
{
    final PullToRefreshListView pullToRefreshListView;

    public PullToRefreshInnerListView(PullToRefreshListView list, Context context, AttributeSet attrs)
    {
        super(context, attrs);
        pullToRefreshListView = list;
    }

    /**
     * Widens the inherited protected method to public without changing its result.
     */
    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo()
    {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(View v)
    {
        // Goes to the owner instead of super, so callers holding this list cannot bypass the
        // wrapper.
        pullToRefreshListView.setEmptyView(v);
    }

    @Override
    public final void setEmptyViewInternal(View v)
    {
        super.setEmptyView(v);
    }
}
