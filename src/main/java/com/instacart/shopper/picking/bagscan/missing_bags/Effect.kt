/*
 * Effect models the one-off actions the missing-bags screen asks its host to carry out: returning
 * a bag count, going back or finishing, changing scan-out steps, opening support chat or placing a
 * phone call.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import com.instacart.shopper.data.batch.ISBatch

sealed class Effect {

    data class FinishWithResult(val bagCountStr: String) : Effect()

    data class EnterBagsCount(
        val bagCountStr: String,
        val showMissingBagsError: Boolean
    ) : Effect()

    class Back : Effect()
    class Finish : Effect()
    class EnterBagsFinish : Effect()
    class ToggleStep : Effect()

    data class SupportChat(val batch: ISBatch) : Effect()

    data class CallPhone(
        val phonenumber: String,
        val orderDeliveryId: Long,
        val target: VoiceCallTarget
    ) : Effect()

    // Effects without data are equal when they are of the same class.
    override fun equals(other: Any?): Boolean {
        /**
         * The `?.let` yields null for a null argument, so an effect never equals null; different
         * effect classes never compare equal either.
         */
        return this::class.java == other?.let { it::class.java }
    }

    override fun hashCode() =
        this::class.java.hashCode()
}
