/*
 * Holds one shared PrivateCtorTagB instance, created when this class is initialized.
 */
package com.mivorio.dev37130.app342834;

final class PrivateCtorTagBHolder {
    public static final PrivateCtorTagB INSTANCE = new PrivateCtorTagB((byte) 0);
}
