/*
 * Defines the sealed set of inputs the reimbursement list screen accepts as MviEvent subclasses.
 * The cases without arguments are plain classes, so two instances never compare equal.
 */
package com.instacart.shopper.reimbursement.list.ui

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse

sealed class ReimbursementListEvent : MviEvent() {

    class Back : ReimbursementListEvent()

    class HelpClicked : ReimbursementListEvent()

    class LoadEvent : ReimbursementListEvent()

    class CtaClicked : ReimbursementListEvent()

    data class ReimbursementRowClicked(val orderDeliveryId: Long) : ReimbursementListEvent()

    /**
     * Nullable here, whereas the matching effect and result require a value.
     */
    data class LoadSubmitResponse(
        val submitResponse: ReimbursementSubmitResponse?
    ) : ReimbursementListEvent()
}
