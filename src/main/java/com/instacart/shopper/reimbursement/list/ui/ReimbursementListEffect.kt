/*
 * Defines the one-off effects the reimbursement list screen can emit as sealed MviEffect
 * subclasses. Five of them share names with the screen's events.
 */
package com.instacart.shopper.reimbursement.list.ui

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse

sealed class ReimbursementListEffect : MviEffect() {

    class Back : ReimbursementListEffect()

    class HelpClicked : ReimbursementListEffect()

    class CtaClicked : ReimbursementListEffect()

    data class ReimbursementRowClicked(val orderDeliveryId: Long) : ReimbursementListEffect()

    /**
     * Here submitResponse is non-null, unlike the nullable field on the matching event.
     */
    data class LoadSubmitResponse(val submitResponse: ReimbursementSubmitResponse) : ReimbursementListEffect()

    /**
     * All three fields are nullable, so any of them may be absent.
     */
    data class ShowError(
        val throwable: Throwable?,
        val errorPacket: Any?,
        val errorContent: ISErrorContent?
    ) : ReimbursementListEffect()
}
