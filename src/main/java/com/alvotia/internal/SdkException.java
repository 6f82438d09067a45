package com.alvotia.internal;

/**
 * Exception keeping its own message and cause fields; the cause is returned by getCause() rather
 * than passed to Exception, and getMessage() always returns the stored message.
 */
public abstract class SdkException extends Exception {
    public final String errorMessage;
    public final Throwable throwable;

    @Override public final String getMessage() {
        return this.errorMessage;
    }

    public SdkException(String message, Throwable throwable) {
        super(message);
        this.errorMessage = message;
        this.throwable = throwable;
    }

    @Override public Throwable getCause() {
        return this.throwable;
    }

    // Bit 8 of the mask means the cause was left at its default and is dropped.
    public SdkException(String message, Throwable throwable, int defaultMask) {
        this(message, (defaultMask & 8) != 0 ? null : throwable);
    }
}
