/*
 * Tracks the state of a two-pointer gesture. update keeps its own copy of the event and records
 * the per-axis spans between pointers 0 and 1, for both previousEvent and the new event. It also
 * records the focus at the midpoint of the current pointers, the time between the two events and
 * their summed pressures. The span lengths are computed lazily from those components, with -1
 * marking a value not yet computed. Before update runs, previousEvent must hold an event, and both
 * events need at least two pointers. reset recycles both held events.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ScaleDetector {
    Context context;
    ScaleListener listener;
    
    float focusX;
    float focusY;
    float scaleFactor;
    float edgeSlop;
    
    private float prevSpanX;
    private float prevSpanY;
    private float currSpanX;
    private float currSpanY;
    /**
     * -1 means not yet computed since the last update, and is filled on first read.
     */
    private float currSpan;
    private float prevSpan;
    
    boolean quickScale;
    
    long timeDelta;
    
    float focusDeltaX;
    float focusDeltaY;

    private MotionEvent currentEvent;
    MotionEvent previousEvent;

    float currentPressure;
    float previousPressure;

    boolean inProgress;

    public ScaleDetector(Context context, ScaleListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        
        this.context = context;
        
        this.listener = listener;
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }
    
    /**
     * Recycled events go back to the pool, so the fields are nulled to keep them from being used
     * again.
     */
    final void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        
        quickScale = false;
        inProgress = false;
    }

    public final float getCurrentSpan() {
        if (currSpan == -1) {            
            float currSpanX = this.currSpanX;
            float currSpanY = this.currSpanY;            
            // For example, spanX 3 and spanY 4 give a span of 5.
            currSpan = (float)Math.sqrt(currSpanX * currSpanX + currSpanY * currSpanY);
        }
        
        return currSpan;
    }
    
    public final float getPreviousSpan() {
        if (prevSpan == -1) {
            float prevSpanX = this.prevSpanX;
            float prevSpanY = this.prevSpanY;            
            prevSpan = (float)Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
        }
        
        return prevSpan;
    }
    
    static float getFocusX(MotionEvent event) {
        // Reads pointer index 1, so the event must have at least two pointers.
        return event.getX() - event.getRawX() + event.getX(1);
    }
    
    static float getFocusY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }
    
    final void update(MotionEvent event) {
        // Cleanup previous event
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        
        // The event passed in may be recycled after dispatch, so a private copy is kept. That copy
        // is recycled on the next update or in reset.
        currentEvent = MotionEvent.obtain(event);
        
        // Reset scale vars
        currSpan = -1;
        prevSpan = -1;
        // update does not compute scaleFactor; it only resets it here.
        scaleFactor = -1;

        MotionEvent previousEvent = this.previousEvent;
        
        float previousX0  = previousEvent.getX(0);
        float previousY0  = previousEvent.getY(0);
        float previousX1 = previousEvent.getX(1);
        float previousY1 = previousEvent.getY(1);
        
        float currentX0  = event.getX(0);
        float currentY0  = event.getY(0);
        float currentX1 = event.getX(1);
        float currentY1 = event.getY(1);

        // The spans are signed differences of pointer 1 minus pointer 0, so they are negative when
        // pointer 1 is left of or above pointer 0.
        float currentSpanX = currentX1 - currentX0;
        float currentSpanY = currentY1 - currentY0;
        
        float previousSpanX = previousX1 - previousX0;
        float previousSpanY = previousY1 - previousY0;
        
        prevSpanX = previousSpanX;
        prevSpanY = previousSpanY;
        currSpanX = currentSpanX;
        currSpanY = currentSpanY;
        
        // Center focus on the middle of the span
        float centerX = currentX0 + currentSpanX * 0.5f;
        float centerY = currentY0 + currentSpanY * 0.5f;
        this.focusX = centerX;
        this.focusY = centerY;
        
        // In milliseconds, from the event times.
        timeDelta = event.getEventTime() - previousEvent.getEventTime();
        
        currentPressure = event.getPressure(0) + event.getPressure(1);
        previousPressure = previousEvent.getPressure(0) + previousEvent.getPressure(1);
    }
}
