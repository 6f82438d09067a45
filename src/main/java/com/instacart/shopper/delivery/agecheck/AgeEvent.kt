/*
 * Declares the inputs the age check screen sends into the flow, covering screen load, moving
 * through steps, sheet and help actions, scan and manual-entry results, refunds, ID failure
 * handling and prescription data selection. Events with no data are objects, and the others carry
 * the value the handler needs.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.IdentificationParsingData

sealed class AgeEvent : MviEvent() {
    object ScreenLoad : AgeEvent()
    /**
     * Equality and hash use both the step and its index, so two events for the same step at the
     * same position compare equal and hash alike, as a data class would.
     */
    class InstructStepNext(val index: Int, val step: AgeStep) : AgeEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InstructStepNext) return false
            return step == other.step && index == other.index
        }

        override fun hashCode(): Int = step.hashCode() * 31 + index.hashCode()

        override fun toString(): String = "InstructStepNext(step=$step, index=$index)"
    }
    object CloseSheet : AgeEvent()
    object OpenHelpCenter : AgeEvent()
    object AdminManualEntry : AgeEvent()
    data class DataScanned(val identificationScanResult: IdentificationParsingData?) : AgeEvent()
    data class AgeVerified(
        val data: OrderDeliveryIdentification?
    ) : AgeEvent()
    object LearnMoreZeroToleranceClicked : AgeEvent()
    object ScanClicked : AgeEvent()
    class Refunded(val resultCode: Int) : AgeEvent()
    /**
     * Failure-path events are nested under one sealed type, so a handler can match IDFail as a
     * whole or each subtype on its own.
     */
    sealed class IDFail : AgeEvent() {
        data class StepFailed( val step: AgeStep) : IDFail()
        object ProceedRefundRequested : IDFail()
        object ReportAnIssue : IDFail()
    }

    /**
     * Both fields default to null, so the event can be built with neither a consultation nor a
     * relation selected.
     */
    data class RxDataSelected(
        val consultation: Consultation? = null,
        val relation: String? = null
    ) : AgeEvent()
}
