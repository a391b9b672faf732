package com.mivorio.dev37130.app342834;

import android.view.View;
import android.view.ViewParent;

/**
 * Finds where a fallback ad network attaches.
 */
final class AdViewUtils {
    /**
     * The view itself or its nearest ancestor with the given id; null when none has it.
     */
    static View findContainer(View view, int id) {
        View current = view;
        while (current != null && current.getId() != id) {
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return current;
    }
}
