/*
 * Holds one session's monitoring counters, drop counts, a storage-violation flag, collected error
 * strings and a sampling flag, all mutable in place, and turns them into a single JSON object
 * whose snake_case keys map one to one onto these fields.
 */
package com.instabug.library.sessionreplay.monitoring

import org.json.JSONArray
import org.json.JSONObject

/**
 * As a data class, equals and hashCode include the mutable counters and error set, so an
 * instance's hash changes whenever it is updated.
 */
internal data class SRAnalytics(
    val sessionId: String,
    var ibgLogsCount: Long = 0,
    var networkLogsCount: Long = 0,
    var userStepsCount: Long = 0,
    var screenshotsMetadataCount: Long = 0,
    var screenshotsCount: Long = 0,
    var samplingDrops: Long = 0,
    var sessionStorageViolationDrops: Long = 0,
    var screenshotsStorageViolationDrops: Long = 0,
    var aggregateStorageViolation: Boolean = false,
    val errors: MutableSet<String> = mutableSetOf(),
    var isSDKSampled: Boolean = false,
) {
    /**
     * Any exception while building the object yields null instead of propagating, so callers must
     * handle a missing payload.
     */
    fun toJson() = runCatching {
        JSONObject().apply {
            put("session_id", sessionId)
            put("ibg_logs_count", ibgLogsCount)
            put("network_logs_count", networkLogsCount)
            put("user_steps_count", userStepsCount)
            put("screenshots_metadata_count", screenshotsMetadataCount)
            put("screenshots_count", screenshotsCount)
            put("sampling_drops", samplingDrops)
            put("session_storage_violation_drops", sessionStorageViolationDrops)
            put(
                "screenshots_storage_violation_drops",
                screenshotsStorageViolationDrops
            )
            put("aggregate_storage_violation", aggregateStorageViolation)
            // The set becomes a JSON array; the default mutableSetOf keeps insertion order, and
            // duplicate error strings were already merged by the set.
            put("errors", JSONArray(errors))
            put("sdk_sampled", isSDKSampled)
        }
    }.getOrNull()
}
