package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner that never shows. Every call reports failure, priority is 0, and createView returns
 * null, so callers must handle a null view.
 */
public final class NoOpBannerAd extends AdNetworkBase {
    @Override
    protected final boolean attachToView(View view) {
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean showAd(Activity act, ViewGroup parent, AdPosition pos) {
        return false;
    }

    @Override
    protected final int getPriority() {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }
}
