// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid;

import android.content.Context;

/** Holds the license that the app sets; the stand-in takes any key. */
public final class MicroblinkSDK {
    private static String licenseKey;
    private static String licensee;
    private static boolean showTrialLicenseWarning = true;

    private MicroblinkSDK() {
    }

    public static void setShowTrialLicenseWarning(boolean show) {
        showTrialLicenseWarning = show;
    }

    public static void setLicenseKey(String key, Context context) {
        setLicenseKey(key, null, context);
    }

    public static void setLicenseKey(String key, String licenseeName, Context context) {
        licenseKey = key;
        licensee = licenseeName;
    }
}
