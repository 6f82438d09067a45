/*
 * Sealed set of MVI results for the emergency contact flow, covering loaded content, effects, the
 * outcome of a contact request, the cancellation steps and countdown ticks. Success results carry
 * a non-null title and description, while both failure results allow null for each.
 */
package com.instacart.shopper.safety.emergency_services

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.safety.emergency_services.data.EmergencyContactContent

sealed class EmergencyContactResult : MviResult() {
    object Empty : EmergencyContactResult()
    data class ContactContent(val data: EmergencyContactContent) : EmergencyContactResult()

    data class EffectTriggered(val effect: EmergencyContactEffect) : EmergencyContactResult()

    /*
      Contact Request Responses
    */

    object ContactInitiated : EmergencyContactResult()

    /**
     * These are plain classes, not data classes, so two instances holding the same text do not
     * compare equal.
     */
    class ContactSucceeded(
        val title: String,
        val description: String,
    ) : EmergencyContactResult()

    class ContactFailed(
        val title: String?,
        val description: String?,
    ) : EmergencyContactResult()

    /*
      Cancellation states
   */
    object CancelInitiated : EmergencyContactResult()
    object CancelTimerUp : EmergencyContactResult()

    class CancelContactFailed(
        val title: String?,
        val description: String?,
    ) : EmergencyContactResult()

    class CancelContactSucceeded(
        val title: String,
        val description: String,
    ) : EmergencyContactResult()

    /**
     * isCancelling is false unless the caller sets it.
     */
    data class TimerResult(
        val remainingTime: Long,
        val isCancelling: Boolean = false
    ) : EmergencyContactResult()
}
