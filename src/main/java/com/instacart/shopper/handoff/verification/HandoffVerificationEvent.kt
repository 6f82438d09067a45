/*
 * Defines the closed set of events that the handoff verification flow takes in through its MVI
 * base type. Most events carry either nothing or one optional payload, and the ID-failure cases
 * are grouped under their own sealed subtype. The plain classes without data keep identity
 * equality, so two separately created instances never compare equal. SignatureVerified is instead
 * a single shared object.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.IdentificationParsingData

sealed class HandoffVerificationEvent : MviEvent() {
    class ScreenLoad : HandoffVerificationEvent()

    class ScanClicked : HandoffVerificationEvent()

    /**
     * Both fields default to null, so an event with no consultation and no relation chosen is
     * valid.
     */
    data class RxDataSelected(
        val consultation: Consultation? = null,
        val relation: String? = null
    ) : HandoffVerificationEvent()

    data class AgeVerified(val data: OrderDeliveryIdentification?) : HandoffVerificationEvent()

    data class DataScanned(val identificationScanResult: IdentificationParsingData?) : HandoffVerificationEvent()

    // Takes index first, but equality, hashing and printing are ordered step, then index.
    class InstructStepNext(val index: Int, val step: HandoffVerificationStep) : HandoffVerificationEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InstructStepNext) return false
            // Both must match: the same step with index 1 versus index 2 is unequal.
            return step == other.step && index == other.index
        }

        /**
         * Built from the same two fields as equals, so equal events hash alike.
         */
        override fun hashCode(): Int = step.hashCode() * 31 + index.hashCode()

        override fun toString(): String = "InstructStepNext(step=$step, index=$index)"
    }

    data object SignatureVerified : HandoffVerificationEvent()

    class LearnMoreZeroToleranceClicked : HandoffVerificationEvent()

    class AdminManualEntry : HandoffVerificationEvent()

    class Refunded(val resultCode: Int) : HandoffVerificationEvent()

    /**
     * Nesting lets a handler match every ID failure through one IDFail branch.
     */
    sealed class IDFail : HandoffVerificationEvent() {
        class ProceedRefundRequested : IDFail()
        class ReportAnIssue : IDFail()
        data class StepFailed(val step: HandoffVerificationStep) : IDFail()
    }
}
