// Stand-in for the bug-reporting SDK's SecureFlagChecker: whether an activity's window has
// FLAG_SECURE set, which forbids screenshots.
package com.instabug.library.util;

import android.app.Activity;
import android.view.WindowManager;

public final class SecureFlagChecker {
    public static boolean isFlagSecure(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
