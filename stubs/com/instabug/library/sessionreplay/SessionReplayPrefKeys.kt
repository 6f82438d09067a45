// Stand-in for the bug-reporting SDK's session-replay preference keys: each key with its default (the
// defaults its configuration parser uses when the server leaves a value out; key names made from the
// constants' names).
package com.instabug.library.sessionreplay

internal object SessionReplayPrefKeys {
    val SR_AVAILABLE = "sr_available" to false
    val NETWORK_LOGS_AVAILABLE = "sr_network_logs_available" to true
    val NETWORK_LOG_LIMIT = "sr_network_log_limit" to 10240
    val IBG_LOGS_AVAILABLE = "sr_ibg_logs_available" to true
    val IBG_LOGS_LIMIT = "sr_ibg_logs_limit" to 500
    val USER_STEPS_AVAILABLE = "sr_user_steps_available" to true
    val REPRO_SCREENSHOTS_AVAILABLE = "sr_repro_screenshots_available" to true
    val SCREENSHOTS_COMPRESSION_QUALITY = "sr_screenshots_compression_quality" to 0.25f
    val MAX_SDK_SIZE = "sr_max_sdk_size" to 50f
    val MAX_LOGS = "sr_max_logs" to 500
    val SAMPLING_RATE = "sr_sampling_rate" to 30
    val MAX_SESSION_SIZE = "sr_max_session_size" to 15f
    val MAX_SCREENSHOTS_SIZE_PER_SESSION = "sr_max_screenshots_size_per_session" to 2f
    val MONITORING_AVAILABLE = "sr_monitoring_available" to true
    val SESSION_LINK_PREFIX = "sr_session_link_prefix" to "broken_link"
    val CALLBACK_ENABLED = "sr_callback_enabled" to true
}
