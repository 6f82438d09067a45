// Stand-in for the device-signal SDK's ReadingResultParser: the phone-state reading stored under a
// code (its level); an unknown code throws, so the caller drops the stored value.
package com.alvotia.internal;

public final class ReadingResultParser {
    private ReadingResultParser() {
    }

    public static ReadingResult fromCode(Integer code) {
        return ReadingResultFactory.INSTANCE.fromLevel(code);
    }
}
