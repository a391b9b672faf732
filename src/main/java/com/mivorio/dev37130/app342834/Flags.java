/*
 * Two static ints that start at 0, and a check that always returns false.
 */
package com.mivorio.dev37130.app342834;

public final class Flags
{
  public static int primary = 0;
  public static int secondary = 0;

  public static boolean isEnabled()
  {
    return false;
  }
}
