package com.lordadex;

/**
 * Why an ad could not be loaded or shown. The code tells the cause, for example 1 for an
 * unreadable inventory and 3 for a placement without ads.
 */
public class AdError {

    private final String errorMessage;
    private final int errorCode;

    public AdError(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
