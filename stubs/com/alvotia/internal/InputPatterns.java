// Stand-in for the device-signal SDK's hidden input pattern, which the SDK decodes at run time.
// This stand-in decodes nothing: the pattern is its own name as a placeholder.
package com.alvotia.internal;

public final class InputPatterns {
    public static final String FORMAT = "FORMAT";

    private InputPatterns() {
    }
}
