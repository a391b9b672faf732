package com.mivorio.dev37130.app342834;

/**
 * Where a banner sits: UP and DOWN banners may slide out of view, NONE stays.
 */
public enum AdPosition {
    NONE,
    UP,
    DOWN
}
