/*
 * Base class for one ad provider. Each subclass reports through isEnabled whether it can show ads,
 * supplies a layout id and binds the inflated view in attachToView. createView ties these three
 * together, and showAd adds the resulting view to a container. For the DOWN and UP positions, when
 * AdUtils.shouldAutoHide allows it, showAd also schedules the ad to slide off screen after a
 * delay. The lifecycle hooks are empty by default, so subclasses override only the ones they need.
 */
package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdNetworkBase {
    AdListener listener;
    boolean loaded = false;
    boolean fallback;

    protected void onCreate(Activity activity) {
    }

    protected void onResume(Activity activity) {
    }

    protected void onPause(Activity activity) {
    }

    protected abstract boolean isEnabled();

    /**
     * createView inflates whatever id this returns once isEnabled is true, so an enabled subclass
     * needs to return a real layout.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected abstract boolean attachToView(View view);

    protected int getPriority() {
        return 0;
    }

    protected int getAdHeight() {
        return 0;
    }

    /**
     * Returns null when the network is unavailable, when there is no inflater or when inflation
     * yields nothing. The result of attachToView is ignored, so the view is returned even if binding
     * reports failure.
     */
    public View createView(LayoutInflater layoutInflater) {
        int layoutId;
        View adView = null;
        
        layoutId = getLayoutId();
        if (isEnabled() && layoutInflater != null) {
            // With a null root, the layout params declared on the layout's root element are not
            // applied; the container sets them when the view is added.
            adView = layoutInflater.inflate(layoutId, null);
            if (adView != null) {
                attachToView(adView);
            }
        }
        return adView;
    }

    /**
     * Returns true only when a view was created and added to con. Whether auto-hide was scheduled
     * does not change the result.
     */
    public boolean showAd(Activity activity, ViewGroup con, AdPosition position) {
        TranslateAnimation animation;
        Handler handler;
        boolean result = false;

        if (activity != null && con != null) {
            View adView = createView(activity.getLayoutInflater());
            if (adView != null) {
                con.addView(adView);

                // setup auto-hide
                switch (position) {
                case DOWN:
                    if (AdUtils.shouldAutoHide(activity)) {
                        handler = new Handler();

                        // The y delta goes from 0 to 1.0 of the view's own height, so the ad
                        // slides down off the bottom edge.
                        animation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 1.0f);

                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1f));
                        animation.setAnimationListener(new HideOnAnimationEnd(adView));
                        // new Handler() binds to the calling thread's Looper, so showAd must run
                        // on a thread that has one. The slide starts 20000 ms after showAd
                        // returns.
                        handler.postDelayed(new StartAnimationTask(adView, animation), 20000L);
                    }
                    break;

                case UP:
                    if (AdUtils.shouldAutoHide(activity)) {
                        handler = new Handler();

                        // Here the y delta ends at -1.0, so the ad slides up off the top edge
                        // instead.
                        animation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, -1.0f);
                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1f));
                        animation.setAnimationListener(new HideOnAnimationEnd(adView));
                        handler.postDelayed(new StartAnimationTask(adView, animation), 20000L);
                    }
                    break;

                default:
                    break;
                }
                result = true;
            }
        }
        return result;
    }
}
