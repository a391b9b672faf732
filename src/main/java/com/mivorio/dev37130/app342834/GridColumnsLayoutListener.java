/*
 * One-shot layout listener that sets the dashboard grid's column count from its measured width:
 * three columns above 1000 pixels, otherwise two.
 */
package com.mivorio.dev37130.app342834;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class GridColumnsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MivorioDashboardActivity activity;

    GridColumnsLayoutListener(MivorioDashboardActivity mivorioDashboardActivityRef) {
        this.activity = mivorioDashboardActivityRef;
    }

    @Override
    public final void onGlobalLayout() {
        GridView grid = (GridView) this.activity.findViewById(R.id.gridview);
        if (grid != null) {
            // The listener removes itself first, so it runs only once.
            grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // For example, a width of 1080 gives three columns, while exactly 1000 gives two.
            if (grid.getWidth() > 1000) {
                grid.setNumColumns(3);
            } else {
                grid.setNumColumns(2);
            }
        }
    }
}
