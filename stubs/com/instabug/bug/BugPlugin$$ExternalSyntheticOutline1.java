// Stand-in for the bug-reporting SDK's outlined settings accessor under the name the tree's pieces call:
// m() gives the running SDK's settings provider.
package com.instabug.bug;

import com.instabug.library.settings.SettingsProvider;

public final class BugPlugin$$ExternalSyntheticOutline1 {
    private BugPlugin$$ExternalSyntheticOutline1() {
    }

    public static SettingsProvider m() {
        return SettingsProvider.getInstance();
    }
}
