/*
 * Holds one shared PrivateCtorTag instance, created when this class is initialized.
 */
package com.mivorio.dev37130.app342834;

final class PrivateCtorTagHolder {
    public static final PrivateCtorTag INSTANCE = new PrivateCtorTag((byte) 0);
}
