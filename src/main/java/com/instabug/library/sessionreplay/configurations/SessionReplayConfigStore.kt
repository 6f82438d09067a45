/*
 * Holds session replay settings: a runtime on/off flag, in-memory Boolean toggles that start true
 * and change through the setters and handle(), and remote values held in corePref delegates keyed
 * by SessionReplayPrefKeys. setKey parses a JSON string, stores the two log character limits, then
 * passes the object to parseSessionReplayConfig, which copies the "session_replay" section into
 * the delegated fields. The query methods combine delegated availability flags with the in-memory
 * toggles. Several queries chain through others; for example, isReproScreenshotsEnabled goes
 * through isUserStepsTracking, which ends at srAvailable. Parsing failures are reported as a
 * non-fatal and logged rather than thrown.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.sessionreplay.SessionReplayPrefKeys
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

private typealias Configs = SessionReplayPrefKeys

class SessionReplayConfigStore : SessionReplayRuntimeConfigs {
    // Runtime
    private var active = true

    override fun getReproProxyAuthId() = 3
    override fun isEnabled() = active

    override fun clear() {
        active = false
    }

    // remote
    private var srAvailable by Configs.SR_AVAILABLE.corePref()
    private var enabledByConfig = true
    private var networkLogsAvailable by Configs.NETWORK_LOGS_AVAILABLE.corePref()
    private var networkLogsAllowed = true
    private var networkLogLimit by Configs.NETWORK_LOG_LIMIT.corePref()
    private var ibgLogsAvailable by Configs.IBG_LOGS_AVAILABLE.corePref()
    private var ibgLogsOn = true
    private var ibgLogsLimit by Configs.IBG_LOGS_LIMIT.corePref()
    private var userStepsAvailable by Configs.USER_STEPS_AVAILABLE.corePref()
    private var userStepsAllowed = true
    private var reproScreenshotsAvailablePref by Configs.REPRO_SCREENSHOTS_AVAILABLE.corePref()

    override fun isReproScreenshotsAvailable() = reproScreenshotsAvailablePref
    private var reproScreenshotsEnabled = true
    /**
     * This is true only when four values are all true: the local toggle, enabledByConfig,
     * srAvailable and the remote "screenshots" flag. A config with "enabled": false therefore
     * turns it off whatever the other values are.
     */
    override fun isReproScreenshotsEnabled() = reproScreenshotsEnabled && isUserStepsTracking() && isReproScreenshotsAvailable()
    private var reproStepsEnabled = true
    override fun isReproStepsEnabled() = reproStepsEnabled && isUserStepsTracking()

    override fun setScreenshotsEnabled(enabled: Boolean) {
        ibgLogsOn = enabled
    }

    override fun setLogsEnabled(enabled: Boolean) {
        networkLogsAllowed = enabled
    }

    override fun setSamplingEnabled(enabled: Boolean) {
        userStepsAllowed = enabled
    }

    override fun setWifiOnly(enabled: Boolean) {
        enabledByConfig = enabled
    }

    private var screenshotsLevelEnabled = true

    override fun isAutoStart() = screenshotsLevelEnabled

    override fun handle(values: Map<Int, Any?>) {
        // A missing key 4 leaves all state unchanged. A value stored under key 4 that is not an
        // Int throws ClassCastException here.
        val nativeCrashes = values[4] as Int?
        if (nativeCrashes != null) {
            // Level above 0 enables repro steps, above 1 also enables screenshots
            val enabled = nativeCrashes > 0
            reproStepsLevelAllowed = enabled
            reproStepsEnabled = enabled

            // With level 0, steps and screenshots are both off. Level 1 turns steps on and
            // screenshots off, and level 2 or higher turns both on.
            val screenshotsEnabled = nativeCrashes > 1
            screenshotsLevelEnabled = screenshotsEnabled
            reproScreenshotsEnabled = screenshotsEnabled
        }
    }

    private var screenshotsCompressionQuality by Configs.SCREENSHOTS_COMPRESSION_QUALITY.corePref()
    override fun getScreenshotQuality() = screenshotsCompressionQuality

    private var reproStepsLevelAllowed = true

    override fun isScreenshotsEnabled() = reproStepsLevelAllowed

    override fun getFrameRate() = maxSessionSize

    private var maxSDKSize by Configs.MAX_SDK_SIZE.corePref()
    override fun getQualityScale() = maxSDKSize

    /**
     * The two known log types return the limits stored by setKey. Any other string gets
     * Int.MAX_VALUE, meaning no limit.
     */
    override fun getIntValue(logType: String): Int {
        return when (logType) {
            "IBG_LOG" -> ibgLogsLimit
            "NETWORK_LOG" -> networkLogLimit
            else -> Int.MAX_VALUE
        }
    }

    private var maxLogs by Configs.MAX_LOGS.corePref()
    override fun getMaxLogs2() = maxLogs

    private var samplingRate by Configs.SAMPLING_RATE.corePref()
    override fun getRetentionDays() = samplingRate

    private var maxSessionSize by Configs.MAX_SESSION_SIZE.corePref()
    /**
     * Both must be true: the remote "instabug_log" flag and ibgLogsOn, which setScreenshotsEnabled
     * sets.
     */
    override fun isLogsEnabled(): Boolean = isCrashTracking() && ibgLogsOn
    override fun isCrashTracking() = ibgLogsAvailable
    override fun isDebugMode() = networkLogsAvailable
    override fun isViewTracking() = userStepsAllowed
    override fun isKeyboardTracking() = userStepsAvailable
    /**
     * Requires the remote "user_steps" flag and userStepsAllowed, which setSamplingEnabled sets.
     */
    override fun isNetworkTracking() = isKeyboardTracking() && userStepsAllowed
    override fun isLocationTracking() = networkLogsAllowed
    override fun isGestureTracking() = ibgLogsOn
    override fun isNavigationTracking() = srAvailable
    /**
     * Requires enabledByConfig, which setWifiOnly sets, and the remote "enabled" flag.
     */
    override fun isUserStepsTracking(): Boolean = enabledByConfig && isNavigationTracking()
    override fun isStorageEnabled(): Boolean = isDebugMode() && networkLogsAllowed
    private var maxScreenshotsSizePerSession by Configs.MAX_SCREENSHOTS_SIZE_PER_SESSION.corePref()
    override fun getSamplingRate2() = maxScreenshotsSizePerSession
    private var monitoringAvailable by Configs.MONITORING_AVAILABLE.corePref()
    override fun isWifiOnly() = monitoringAvailable

    override fun setKey(newConfig: String) {
        // Fields assigned before an exception keep their new values, because each assignment is
        // not undone when a later step fails.
        runCatching {
            val changedConfig = JSONObject(newConfig)

            // A missing key overwrites the previous limit with its default: 10240 for network logs
            // and 500 for Instabug logs.
            networkLogLimit = changedConfig.optInt("network_log_char_limit", 10240)
            ibgLogsLimit = changedConfig.optInt("instabug_log_char_limit", 500)

            parseSessionReplayConfig(changedConfig)
        }
            .onFailure {
                val msg = "Something Went Wrong While Handling Session Replay Configurations Change"
                    .constructErrorMessage(it)

                NonFatalReporter.report(0, msg, it)
                InstabugSDKLogger.e("IBG-Core", msg, it)
            }
    }

    private var internalSessionLinkPrefix by Configs.SESSION_LINK_PREFIX.corePref()
    private var callbackEnabled by Configs.CALLBACK_ENABLED.corePref()
    override fun isCallbackEnabled() = callbackEnabled

    /**
     * This function parses SR configuration. The current data structure is:
     *
     * {
     *   "session_replay": {
     *     "enabled": true,
     *     "network": true,
     *     "user_steps": true,
     *     "screenshots": true,
     *     "screenshots_compression": 0.25,
     *     "instabug_log": true,
     *     "max_sdk_mb": 50,
     *     "max_logs": 500,
     *     "sampling_rate": 30,
     *     "max_session_mb": 15,
     *     "max_session_screenshots_mb": 2,
     *     "monitoring_metadata_enabled": true,
     *     "url": "...",
     *     "callback_enabled": true
     *   }
     * }
     * @param config the SR configs JSON
     */
    fun parseSessionReplayConfig(config: JSONObject) = config.optJSONObject("session_replay")?.apply {
        // Without a "session_replay" object nothing changes and null is returned. When the object
        // is present, each missing key resets its field to the default given. Only "enabled"
        // defaults to false; every other Boolean key defaults to true.
        srAvailable = optBoolean("enabled", false)
        networkLogsAvailable = optBoolean("network", true)
        userStepsAvailable = optBoolean("user_steps", true)
        reproScreenshotsAvailablePref = optBoolean("screenshots", true)
        // Doubles are narrowed to Float, so the default of 0.25 is stored as 0.25f.
        screenshotsCompressionQuality = optDouble("screenshots_compression", 0.25).toFloat()
        ibgLogsAvailable = optBoolean("instabug_log", true)
        maxSDKSize = optDouble("max_sdk_mb", 50.0).toFloat()
        maxLogs = optInt("max_logs", 500)
        samplingRate = optInt("sampling_rate", 30)
        maxSessionSize = optDouble("max_session_mb", 15.0).toFloat()
        maxScreenshotsSizePerSession = optDouble(
            "max_session_screenshots_mb",
            2.0
        ).toFloat()
        monitoringAvailable = optBoolean("monitoring_metadata_enabled", true)
        // A missing "url" stores the literal "broken_link" rather than leaving the previous
        // prefix.
        internalSessionLinkPrefix = optString("url", "broken_link")
        callbackEnabled = optBoolean("callback_enabled", true)
    }

}
