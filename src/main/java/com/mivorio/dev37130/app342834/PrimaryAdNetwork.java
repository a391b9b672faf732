package com.mivorio.dev37130.app342834;

/**
 * Stand-in for the primary banner service, which is not rebuilt here: it shows no ad.
 */
public final class PrimaryAdNetwork extends StandInAdNetwork {
}
