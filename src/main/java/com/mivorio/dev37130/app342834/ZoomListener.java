package com.mivorio.dev37130.app342834;

/**
 * Receives each pinch step: the scale change since the last step and the fingers' focus.
 */
interface ZoomListener {
    boolean onZoom(float scaleFactor, float focusX, float focusY);
}
