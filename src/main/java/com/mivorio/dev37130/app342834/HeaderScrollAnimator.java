/*
 * Animates a PullToRefreshBase header from one scroll offset to another over 190 ms, easing
 * progress with an accelerate-decelerate curve. It reposts itself on the given Handler roughly
 * every 16 ms. The first run only records the start time, and each later run computes an offset
 * and passes it to setHeaderScroll. Posting continues until the offset equals the end value or
 * stop() is called.
 */
package com.mivorio.dev37130.app342834;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScrollAnimator implements Runnable
{
	private final static int animationDuration = 190;

    private final int startOffset;
    private final int endOffset;
    private final Handler handler;
    final PullToRefreshBase target;
    private final Interpolator interpolator;

    private boolean running;
    private long startTime;
    private int currentOffset;

    public HeaderScrollAnimator(PullToRefreshBase view, Handler handler, int fromY, int toY)
    {
        target = view;
        running = true;
        startTime = -1L;
        currentOffset = -1;
        this.handler = handler;
        this.startOffset = fromY;
        this.endOffset = toY;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop()
    {
        running = false;
        // Clearing the flag alone would still let one queued frame run; removing the callbacks
        // drops that frame as well.
        handler.removeCallbacks(this);
    }

    @Override
    public final void run()
    {
        if (this.startTime == -1L)
        {
        	this.startTime = System.currentTimeMillis();
        }
        else
        {
            final long elapsedMilliseconds = System.currentTimeMillis() - this.startTime;

            // Progress in thousandths, capped between 0 and 1000
            final long elapsedThousandths = Math.max(Math.min((elapsedMilliseconds * 1000) / animationDuration, 1000), 0);

            final float totalDelta = this.startOffset-this.endOffset;
            final float fractionOfTotalDelta = elapsedThousandths / 1000.0f;
            final float interpolatedFractionOfTotalDelta = this.interpolator.getInterpolation(fractionOfTotalDelta);
            final float stepDelta = totalDelta * interpolatedFractionOfTotalDelta;
            // Example: animating from 0 to -100, at 95 ms the progress is 500 thousandths, the
            // curve gives 0.5, the delta is 50, so the offset is -50.
            this.currentOffset = this.startOffset - Math.round(stepDelta);
            this.target.setHeaderScroll(this.currentOffset);
        }

        if (this.running && this.endOffset != this.currentOffset)
        {
            // 1000L / 60 is integer division, so frames are posted 16 ms apart.
            this.handler.postDelayed(this, 1000L / 60);
        }
    }
}
