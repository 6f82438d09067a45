// Stand-in for the bug-reporting SDK's session-replay configurations: what session replay records and
// its limits, as the remote configuration and the app set them.
package com.instabug.library.sessionreplay.configurations;

public interface SessionReplayConfigurations {
    int getReproProxyAuthId();

    boolean isEnabled();

    boolean isReproScreenshotsAvailable();

    boolean isReproScreenshotsEnabled();

    boolean isReproStepsEnabled();

    boolean isAutoStart();

    float getScreenshotQuality();

    boolean isScreenshotsEnabled();

    float getFrameRate();

    float getQualityScale();

    int getIntValue(String logType);

    int getMaxLogs2();

    int getRetentionDays();

    boolean isLogsEnabled();

    boolean isCrashTracking();

    boolean isDebugMode();

    boolean isViewTracking();

    boolean isKeyboardTracking();

    boolean isNetworkTracking();

    boolean isLocationTracking();

    boolean isGestureTracking();

    boolean isNavigationTracking();

    boolean isUserStepsTracking();

    boolean isStorageEnabled();

    float getSamplingRate2();

    boolean isWifiOnly();

    boolean isCallbackEnabled();
}
