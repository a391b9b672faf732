/*
 * Two package-visible static ints, shared across the whole process.
 */
package com.mivorio.dev37130.app342834;

public final class Offsets {

  static int offsetX;
  static int offsetY;

}
