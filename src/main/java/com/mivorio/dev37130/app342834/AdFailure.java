package com.mivorio.dev37130.app342834;

/**
 * Stand-in for an ad service's failed request, which is not rebuilt here: the owner an
 * AdLoadException names.
 */
public final class AdFailure {
}
