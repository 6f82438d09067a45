// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.util;

public final class LoggingSettings {
    private static boolean enabled = true;

    private LoggingSettings() {
    }

    public static void disableMicroblinkLogging() {
        enabled = false;
    }
}
