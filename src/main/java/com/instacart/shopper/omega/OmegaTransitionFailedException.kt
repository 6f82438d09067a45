/*
 * Wraps the OmegaException behind a failed Omega transition with a reason code, event name and
 * source and destination screens, and exposes them as loggable properties. The message is prefixed
 * with the reason, and the companion constants supply the reason codes.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.app.quality.Loggable

/**
 * Exception for when an Omega transition has failed.
 */
class OmegaTransitionFailedException(
    val reason: String,
    override val cause: OmegaException,
    val eventName: String,
    val fromScreen: String,
    val toScreen: String
) : Exception(
    "Omega transition failed: $reason",
    cause
), Loggable {
    /**
     * The cause's properties go in first, so the reason, event_name, from_screen and to_screen
     * entries put afterwards replace any cause entries with the same keys.
     */
    override val properties: Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        putAll(cause.properties)
        put("reason", reason)
        put("event_name", eventName)
        put("from_screen", fromScreen)
        put("to_screen", toScreen)
    }

    companion object {
        const val REASON_MISSING_CURRENT_STATE = "missing_current_state"
        const val REASON_MISSING_CURRENT_STATE_FROM_RESPONSE = "missing_current_state_from_response"
        const val REASON_MISSING_CURRENT_STATE_FOR_ACTIONS = "missing_current_state_for_actions"
        const val REASON_MISSING_TARGET_STATE = "missing_target_state"
        const val REASON_MISSING_TARGET_STATE_AFTER_ACTIONS = "missing_target_state_after_actions"
        const val REASON_NO_EVENTS_DEFINED = "no_events_defined"
        const val REASON_EVENT_TYPE_MISSING = "event_type_missing"
        const val REASON_NO_MOVES_AVAILABLE = "no_moves_available"
        const val REASON_NO_SATISFIED_CONDITIONS = "no_satisfied_conditions"
        const val REASON_CONDITION_EVALUATION_ERROR = "condition_evaluation_error"
        const val REASON_SCREEN_MISMATCH = "screen_mismatch"
    }
}
