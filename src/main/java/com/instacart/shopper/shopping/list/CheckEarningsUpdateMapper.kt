/*
 * Converts a BatchEarningsUpdate from the batch repository into the view state for updated
 * earnings, wrapped in an EarningsUpdateResult.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.api.batch.BatchEarningsUpdate
import com.instacart.shopper.shopping.list.views.BatchEarningsUpdateViewState
import io.reactivex.rxjava3.functions.Function

class CheckEarningsUpdateMapper(
    private val model: ShoppingListViewModel
) : Function<Any, Any> {

    override fun apply(update: Any): Any {
        update as BatchEarningsUpdate
        // Every missing field falls back to an empty string or zero, so an update with no
        // batchEarnings at all yields zero earnings and an empty heavy-item pay label instead of
        // failing.
        val uiModel = BatchEarningsUpdateViewState(
            title = update.title ?: "",
            subtitle = update.subtitle ?: "",
            totalEstimatedEarnings = update.batchEarnings?.estimate ?: 0L,
            instacartEarnings = update.batchEarnings?.batchPayment ?: 0L,
            tipEarnings = update.batchEarnings?.tip ?: 0L,
            itemCount = update.itemCount ?: 0,
            unitCount = update.unitCount ?: 0,
            heavyPay = update.batchEarnings?.heavyItemPay ?: "",
        )
        return ShoppingListResult.EarningsUpdateResult(uiModel)
    }
}
