package com.mivorio.dev37130.app342834;

/**
 * Stand-in for a native ad service, which is not rebuilt here: it shows no ad.
 */
public final class NativeAdNetwork extends StandInAdNetwork {
}
