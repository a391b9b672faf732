/*
 * Callback that receives the detector and returns a boolean to its caller.
 */
package com.mivorio.dev37130.app342834;

public interface ScaleListener {
    boolean onScale(ScaleDetector detector);
}
