package com.mivorio.dev37130.app342834;

/**
 * Stand-in for an exit ad service, which is not rebuilt here: it shows no ad.
 */
public final class ExitAdNetwork extends StandInAdNetwork {
}
