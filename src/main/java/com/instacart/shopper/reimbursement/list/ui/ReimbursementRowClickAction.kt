/*
 * Adapts one landing-list row into a no-argument function. Invoking it passes that row's
 * orderDeliveryId to the supplied click callback.
 */
package com.instacart.shopper.reimbursement.list.ui

import com.instacart.shopper.reimbursement.api.ReimbursementLandingList

internal class ReimbursementRowClickAction(
    private val onReimbursementClicked: (orderDeliveryId: Long) -> Unit,
    private val row: ReimbursementLandingList.ReimbursementSection.ReimbursementRow
) : () -> Unit {
    override fun invoke() {
        onReimbursementClicked.invoke(row.orderDeliveryId)
    }
}
