package com.alvotia.internal;

/**
 * One named value of a request payload, which it writes into the payload.
 */
public interface PayloadField {
    void applyTo(RequestPayload requestPayload);

    String getName();
}
