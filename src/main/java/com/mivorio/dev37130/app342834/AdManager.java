/*
 * Keeps static references to eleven ad network adapters, shared by every AdManager instance, and
 * forwards Activity onCreate, onResume and onPause to each adapter that has been set. It is also
 * the AdListener used for fallback selection. The only fallback state is the static
 * currentFallbackIndex: resetFallbackIndex sets it to 0, and each getNextFallbackNetwork call that
 * has a view advances it. That call then scans candidates up to fallbackLimit and configures and
 * attaches any adapter it chooses. Because all of this state is static, a call on any instance
 * changes what every other instance sees.
 */
package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.view.View;

public final class AdManager implements AdListener {
    /**
     * Each adapter field stays null until it is assigned, and every dispatch method checks it for
     * null before calling it.
     */
    private static PrimaryAdNetwork primaryNetwork;
    private static BannerAdNetwork bannerNetwork;
    private static VideoAdNetwork videoNetwork;
    private static NativeAdNetwork nativeNetwork;
    private static LeadBoltAdNetwork leadBoltNetwork;
    private static ExitAdNetwork exitNetwork;
    private static NoOpBannerAd noOpBanner;
    private static AppWallAdNetwork appWallNetwork;
    private static NoOpInterstitialAd noOpInterstitial;
    private static RewardAdNetwork rewardNetwork;
    private static OfferWallAdNetwork offerWallNetwork;
    private static final boolean debugMode = false;
    private static final boolean testMode = false;
    private static int slotC = -1;
    private static int slotD = -1;
    private static int slotE = -1;
    private static int slotF = -1;
    private static int slotG = 0;
    private static int slotH = -1;
    private static int slotI = -1;
    private static int slotJ = -1;
    private static int slotK = -1;
    private static int slotL = -1;
    private static int slotM = -1;
    private static int slotN = -1;
    private static int slotO = -1;
    private static int slotP = -1;
    private static int slotQ = -1;
    private static int slotR = -1;
    private static int slotS = -1;
    private static int slotT = -1;
    private static int slotU = -1;
    private static int slotV = -1;
    private static int slotW = -1;
    private static int slotX = -1;
    /**
     * Counts fallback requests since the last reset and starts at the static default of 0.
     */
    private static int currentFallbackIndex;
    private static boolean fallbackEnabled = false;
    /**
     * This always evaluates to 7, because max(1, 7) and max(0, 7) are both 7; it is the upper
     * bound of the fallback search loop.
     */
    private static final int fallbackLimit = Math.max(debugMode ? 1 : 0, 7);

    /**
     * Restarts the fallback sequence, so the next getNextFallbackNetwork call scans again from
     * index 1.
     */
    @Override
    public final void resetFallbackIndex() {
        currentFallbackIndex = 0;
    }

    /**
     * A null loadingView does nothing and leaves the index unchanged; otherwise the chosen adapter
     * is attached to a container found from loadingView.
     */
    @Override
    public final void getNextFallbackNetwork(View loadingView) {
        if (loadingView != null) {
            // The shared index is advanced before the search, so repeated calls move on even when
            // nothing is chosen.
            int it = currentFallbackIndex + 1;
            currentFallbackIndex = it;
            AdNetworkBase chosen;
            // Only LeadBolt can be picked as a fallback, and only in debug mode.
            while (true) {
                // Past the limit the search ends with no choice. For example, with debugMode false
                // and the index at 0, it runs from 1 to 7 through the skip branch and stops at 8
                // with chosen null.
                if (it > fallbackLimit) {
                    chosen = null;
                    break;
                }
                if (!debugMode || it != -1) {
                    it++;
                    continue;
                }
                // The LeadBolt adapter is created on its first selection and then reused through
                // the static field.
                if (leadBoltNetwork == null) {
                    leadBoltNetwork = new LeadBoltAdNetwork();
                }
                chosen = leadBoltNetwork;
                break;
            }
            if (chosen != null) {
                // Routes the adapter's listener callbacks to this manager and marks the adapter as
                // a fallback.
                chosen.listener = this;
                chosen.fallback = true;
            }
            if (chosen != null) {
                // The container is looked up by the adapter's priority. If none is found, the
                // adapter stays configured but is not attached.
                View enclosingView = AdViewUtils.findContainer(loadingView, chosen.getPriority());
                if (enclosingView != null) {
                    chosen.attachToView(enclosingView);
                    return;
                }
            }
            return;
        }
    }

    /**
     * Calls onCreate on each adapter that is set, in a fixed field order, and skips the null ones.
     */
    static void dispatchCreate(Activity act) {
        if (primaryNetwork != null) {
            primaryNetwork.onCreate(act);
        }
        if (bannerNetwork != null) {
            bannerNetwork.onCreate(act);
        }
        if (videoNetwork != null) {
            videoNetwork.onCreate(act);
        }
        if (nativeNetwork != null) {
            nativeNetwork.onCreate(act);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onCreate(act);
        }
        if (exitNetwork != null) {
            exitNetwork.onCreate(act);
        }
        if (noOpBanner != null) {
            noOpBanner.onCreate(act);
        }
        if (appWallNetwork != null) {
            appWallNetwork.onCreate(act);
        }
        if (noOpInterstitial != null) {
            noOpInterstitial.onCreate(act);
        }
        if (rewardNetwork != null) {
            rewardNetwork.onCreate(act);
        }
        if (offerWallNetwork != null) {
            offerWallNetwork.onCreate(act);
        }
    }

    static void verifyAdapters() {
        if (primaryNetwork != null) {
            PrimaryAdNetwork network = primaryNetwork;
        }
        if (bannerNetwork != null) {
            BannerAdNetwork network = bannerNetwork;
        }
        if (videoNetwork != null) {
            VideoAdNetwork network = videoNetwork;
        }
        if (nativeNetwork != null) {
            NativeAdNetwork network = nativeNetwork;
        }
        if (leadBoltNetwork != null) {
            LeadBoltAdNetwork network = leadBoltNetwork;
        }
        if (exitNetwork != null) {
            ExitAdNetwork network = exitNetwork;
        }
        if (noOpBanner != null) {
            NoOpBannerAd network = noOpBanner;
        }
        if (appWallNetwork != null) {
            AppWallAdNetwork network = appWallNetwork;
        }
        if (noOpInterstitial != null) {
            NoOpInterstitialAd network = noOpInterstitial;
        }
        if (rewardNetwork != null) {
            RewardAdNetwork network = rewardNetwork;
        }
        if (offerWallNetwork != null) {
            OfferWallAdNetwork network = offerWallNetwork;
        }
    }

    /**
     * Uses the same fixed order and null skipping as dispatchCreate, but calls onResume.
     */
    static void dispatchResume(Activity act) {
        if (primaryNetwork != null) {
            primaryNetwork.onResume(act);
        }
        if (bannerNetwork != null) {
            bannerNetwork.onResume(act);
        }
        if (videoNetwork != null) {
            videoNetwork.onResume(act);
        }
        if (nativeNetwork != null) {
            nativeNetwork.onResume(act);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(act);
        }
        if (exitNetwork != null) {
            exitNetwork.onResume(act);
        }
        if (noOpBanner != null) {
            noOpBanner.onResume(act);
        }
        if (appWallNetwork != null) {
            appWallNetwork.onResume(act);
        }
        if (noOpInterstitial != null) {
            noOpInterstitial.onResume(act);
        }
        if (rewardNetwork != null) {
            rewardNetwork.onResume(act);
        }
        if (offerWallNetwork != null) {
            offerWallNetwork.onResume(act);
        }
    }

    /**
     * Uses the same fixed order and null skipping as dispatchCreate, but calls onPause.
     */
    static void dispatchPause(Activity act) {
        if (primaryNetwork != null) {
            primaryNetwork.onPause(act);
        }
        if (bannerNetwork != null) {
            bannerNetwork.onPause(act);
        }
        if (videoNetwork != null) {
            videoNetwork.onPause(act);
        }
        if (nativeNetwork != null) {
            nativeNetwork.onPause(act);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPause(act);
        }
        if (exitNetwork != null) {
            exitNetwork.onPause(act);
        }
        if (noOpBanner != null) {
            noOpBanner.onPause(act);
        }
        if (appWallNetwork != null) {
            appWallNetwork.onPause(act);
        }
        if (noOpInterstitial != null) {
            noOpInterstitial.onPause(act);
        }
        if (rewardNetwork != null) {
            rewardNetwork.onPause(act);
        }
        if (offerWallNetwork != null) {
            offerWallNetwork.onPause(act);
        }
    }

    static void clearAdapters() {
    }
}
