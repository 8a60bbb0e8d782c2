package com.ironsource.mediationsdk.logger;

/** Stand-in for ironSource's IronSourceError (the ad service is not built here). */
public class IronSourceError {
    private final int code;
    private final String message;

    /**
     * Unlike ironSource's class, this stub has no getErrorCode or getErrorMessage.
     */
    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
