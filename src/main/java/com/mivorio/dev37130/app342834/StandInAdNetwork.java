package com.mivorio.dev37130.app342834;

import android.view.View;

/**
 * Base of the stand-ins for ad services that are not rebuilt here: never enabled, so they create
 * no view and show no ad.
 */
abstract class StandInAdNetwork extends AdNetworkBase {
    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final boolean attachToView(View view) {
        return false;
    }
}
