package com.mivorio.dev37130.app342834;

import android.app.Activity;

/**
 * Stand-in for the ad service's banner setting, which is not rebuilt here.
 */
final class AdUtils {
    /**
     * Banners never hide by themselves.
     */
    static boolean shouldAutoHide(Activity activity) {
        return false;
    }
}
