/*
 * ScaleListener whose onScale does nothing and always returns true.
 */
package com.mivorio.dev37130.app342834;

public class SimpleScaleListener implements ScaleListener {

    @Override
    public boolean onScale(ScaleDetector detector) {
        return true;
    }

}
