/*
 * Defines the sealed MviResult outcomes for the reimbursement list screen. Apart from LoadResult,
 * each case shares its name with one of the screen's events.
 */
package com.instacart.shopper.reimbursement.list.ui

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.reimbursement.api.ReimbursementLandingList
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.telvaren.mvi.ISLce

sealed class ReimbursementListResult : MviResult() {

    class Back : ReimbursementListResult()

    class HelpClicked : ReimbursementListResult()

    /**
     * Carries the loaded landing list wrapped in ISLce rather than as a bare value.
     */
    data class LoadResult(val data: ISLce<ReimbursementLandingList>) : ReimbursementListResult()

    data class ReimbursementRowClicked(val orderDeliveryId: Long) : ReimbursementListResult()

    /**
     * Non-null here, unlike the nullable submitResponse on
     * ReimbursementListEvent.LoadSubmitResponse.
     */
    data class LoadSubmitResponse(
        val submitResponse: ReimbursementSubmitResponse
    ) : ReimbursementListResult()

    class CtaClicked : ReimbursementListResult()
}
