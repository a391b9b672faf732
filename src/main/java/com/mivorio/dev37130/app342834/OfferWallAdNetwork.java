package com.mivorio.dev37130.app342834;

/**
 * Stand-in for an offer wall service, which is not rebuilt here: it shows no ad.
 */
public final class OfferWallAdNetwork extends StandInAdNetwork {
}
