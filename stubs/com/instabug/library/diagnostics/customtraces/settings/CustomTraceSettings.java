// Stand-in for the bug-reporting SDK's custom-trace settings: whether custom and default traces are on.
// The SDK's remote configuration turns them on; no server is reached, so they stay off.
package com.instabug.library.diagnostics.customtraces.settings;

public final class CustomTraceSettings {
    private static CustomTraceSettings instance;

    public boolean customTracesEnabled;
    public boolean defaultTracesEnabled;

    public static synchronized CustomTraceSettings getInstance() {
        if (instance == null) {
            instance = new CustomTraceSettings();
        }
        return instance;
    }
}
