/*
 * Copies configuration flags into read-only properties once, at construction, next to a
 * caller-supplied sampled flag. Each property reads one differently named flag, e.g.
 * captureEnabled from isCrashTracking and uploadEnabled from isScreenshotsEnabled, so later
 * changes to the configurations object are not seen here.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations

internal class MonitoringConfigs(
    configurations: SessionReplayConfigurations,
    val sampled: Boolean,
) {
    val captureEnabled = configurations.isCrashTracking
    val screenshotsEnabled = configurations.isGestureTracking
    val networkEnabled = configurations.isDebugMode
    val userStepsEnabled = configurations.isLocationTracking
    val loggingEnabled = configurations.isKeyboardTracking
    val storageEnabled = configurations.isViewTracking
    val uploadEnabled = configurations.isScreenshotsEnabled
    val reproScreenshotsAvailable = configurations.isReproScreenshotsAvailable
    val hasFeature =
        configurations.isAutoStart
}
