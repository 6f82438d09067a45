/*
 * Sealed set of states: Idle and Pending carry nothing, the two success states carry required
 * title and description text, and Error may carry text, a cause, or neither.
 */
package com.instacart.shopper.safety.emergency_services.data

sealed interface ContactStatus {
    data object Idle : ContactStatus
    data object Pending : ContactStatus
    data class Success(val title: String, val description: String) : ContactStatus
    data class CancelSuccess(val title: String, val description: String) : ContactStatus
    data class Error(
        val title: String? = null,
        val description: String? = null,
        val throwable: Throwable? = null
    ) : ContactStatus
}
