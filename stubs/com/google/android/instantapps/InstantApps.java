// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps), which the build doesn't
// hold: the payment SDK (com.stripe:payments-core) builds its client with it and asks only whether the app runs as an
// instant app. As the library does on Android O and later, the package manager answers.
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantApps {
    private InstantApps() {}

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
