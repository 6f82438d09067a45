// Stand-in for the bug-reporting SDK's SettingsProvider: in-memory settings of the running SDK (app
// token, auto screen recording, session dump sync, and O: whether screenshot masking also walks the
// hidden application and bottom-sheet windows).
package com.instabug.library.settings;

public class SettingsProvider {
    private static final SettingsProvider instance = new SettingsProvider();

    public volatile String appToken;
    public volatile boolean autoScreenRecordingEnabled;
    public volatile boolean isSyncSessionDump;
    public volatile boolean O;

    public static SettingsProvider getInstance() {
        return instance;
    }

    public static SettingsProvider getProvider() {
        return instance;
    }
}
