/*
 * Runnable that starts an animation on a view when it runs. It holds the view weakly, so a pending
 * task does not keep the view alive. Nothing happens if the view has been collected or the
 * animation is null.
 */
package com.mivorio.dev37130.app342834;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class StartAnimationTask implements Runnable {
    private final Animation animation;
    private final WeakReference viewRef;

    public StartAnimationTask(View v, Animation a) {
        this.viewRef = new WeakReference(v);
        this.animation = a;
    }

    @Override
    public final void run() {
        View view = (View) this.viewRef.get();
        Animation curAnimation = this.animation;
        if (!(view == null || curAnimation == null)) {
            // Hidden-and-removed views are not animated.
            if (view.getVisibility() != View.GONE) {
                view.startAnimation(curAnimation);
            }
        }
    }
}
