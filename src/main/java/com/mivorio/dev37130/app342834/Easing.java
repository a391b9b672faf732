/*
 * Cubic ease-out from 0 to distance; halfway gives 0.875×distance.
 */
package com.mivorio.dev37130.app342834;

public final class Easing {
	public static float easeOut(float time, float distance, float duration) {
		return distance * ((time = time / duration - 1) * time * time + 1);
	}
}
