/*
 * Package-private enum with three values: NONE, LEFT and RIGHT.
 */
package com.mivorio.dev37130.app342834;

enum Side {
    NONE,
    LEFT,
    RIGHT
}
