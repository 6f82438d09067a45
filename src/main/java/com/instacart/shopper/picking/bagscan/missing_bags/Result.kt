/*
 * Outcomes the missing-bags screen can produce, one subclass each, covering screen load, delivery
 * updates, calls, step toggles, support chat, navigation and bag-count entry.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery

sealed class Result {
    // Results without state are equal when they are of the same type.
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    /**
     * Keeps hashCode consistent with the class-based equals above. Data subclasses generate their
     * own equals and hashCode, so these two apply only to the plain classes such as Back.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    data class ScreenLoad(
        val batch: ISBatch,
        val totalBags: Int,
        val steps: List<MissingBagsStep>
    ) : Result()

    data class DeliveryUpdated(
        val delivery: ISOrderDelivery
    ) : Result()

    data class CallPhone(
        val phonenumber: String,
        val orderDeliveryId: Long,
        val target: VoiceCallTarget
    ) : Result()

    data class ToggleStep(
        val type: ReportMissingBagsStepType
    ) : Result()

    data class SupportChat(val batch: ISBatch) : Result()

    class Back : Result()

    class Finish : Result()

    data class FinishWithResult(val bagCountStr: String) : Result()

    class EnterBagsFinish : Result()

    class StartInstructionsList : Result()

    class NoOpResult : Result()

    /**
     * Pairs the entered count text with whether to show the missing-bags error.
     */
    data class EnterBagsCount(val bagCountStr: String, val showMissingBagsError: Boolean) : Result()
}
