package com.mivorio.dev37130.app342834;

import android.view.View;

/**
 * What an ad network reports back to: AdManager, which walks on to the next fallback network.
 */
interface AdListener {
    void resetFallbackIndex();

    void getNextFallbackNetwork(View loadingView);
}
