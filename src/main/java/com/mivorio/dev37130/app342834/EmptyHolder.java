/*
 * A final class with no fields or methods beyond the default constructor.
 */
package com.mivorio.dev37130.app342834;

public final class EmptyHolder {
}
