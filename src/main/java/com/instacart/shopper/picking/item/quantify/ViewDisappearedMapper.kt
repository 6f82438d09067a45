/*
 * Tracks the view-disappeared analytics for the current order item when the screen goes away,
 * sending no extra properties, so only the action and the item id are recorded.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.structured.InStoreAction

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class ViewDisappearedMapper(
    private val vm: ItemQuantifyVM
) : Function<QuantifyEvent.ViewDisappeared, Completable> {
    override fun apply(event: QuantifyEvent.ViewDisappeared): Completable {
        return vm.inStoreAnalytics.trackAction(
            InStoreAction.ITEM_QUANTIFY_VIEW_DISAPPEARED, null, vm.orderItemId
        )
    }
}
