/*
 * Checked exception that carries a message, an integer error code read through getErrorCode, and
 * the AdFailure it was created for.
 */
package com.mivorio.dev37130.app342834;

public final class AdLoadException extends Exception {
    private int errorCode;
    final AdFailure owner;

    public AdLoadException(AdFailure adFailureRef, String message, int code) {
        super(message);
        this.errorCode = 0;
        this.owner = adFailureRef;
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
