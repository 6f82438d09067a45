// Stand-in for the TrueTime library's error for a rejected NTP reply (TrueTime is not served by the
// registry): which property failed, with its actual and expected values when there is one.
package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Locale;

public class InvalidNtpServerResponseException extends IOException {
    public String property = "na";
    public float actualValue = 0f;
    public float expectedValue = 0f;

    public InvalidNtpServerResponseException(String detailMessage) {
        super(detailMessage);
    }

    public InvalidNtpServerResponseException(String message, String property, float actualValue, float expectedValue) {
        super(String.format(Locale.getDefault(), message, property, actualValue, expectedValue));
        this.property = property;
        this.actualValue = actualValue;
        this.expectedValue = expectedValue;
    }
}
