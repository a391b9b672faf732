/*
 * Public enum of five touch mode constants, in declared order.
 */
package com.mivorio.dev37130.app342834;

public enum TouchMode {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
