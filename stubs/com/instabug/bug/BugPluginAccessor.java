// Stand-in for the bug-reporting SDK's bug-plugin accessor: the plugin's enabled state, which stays
// off here (no bug reporting runs).
package com.instabug.bug;

public final class BugPluginAccessor {
    private static final BugPluginAccessor INSTANCE = new BugPluginAccessor();

    public boolean isEnabled = false;

    public static BugPluginAccessor getInstance() {
        return INSTANCE;
    }
}
