/*
 * Decides where the shopper goes after picking refund or replace on the checkout info sheet. It
 * first sends an analytics event, then navigates to the detail page of the first customer-selected
 * replacement if there is one, and otherwise to the replacement list.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.picking.item.ItemDetailRoute
import com.instacart.shopper.picking.replacement.list.ReplacementListRoute
import io.reactivex.rxjava3.core.Observable

internal class OnReplacementOrRefundStateFunction(private val vm: ItemScanActivityVM) : Function1<ItemScanViewState, Observable<ItemScanResult>> {

    override operator fun invoke(state: ItemScanViewState): Observable<ItemScanResult> {
        // This is null when there are no replacements, no customer selections, or an empty
        // selection list, and any of these leads to the replacement list below.
        val suggestedItem = state.replacements?.customerSelectedReplacements?.firstOrNull()?.item

        // An order item that is missing or has no id throws IllegalArgumentException before
        // analytics is tracked or any navigation is emitted.
        val orderItemId = state.orderItem?.id ?: throw IllegalArgumentException("Required value was null.")
        vm.analytics.apply {
            val event = ItemScanAnalyticsImpl.event(
                state.batchAnalyticsProperties,
                state.orderItem,
                suggestedItem,
                null,
                "item_scanner.cant_skip_checkout_info_sheet_refund_or_replace_item"
            )
            analyticsApi.track(event)
        }

        // When a suggested item exists, the result opens its detail page for this order item, and
        // the replacement-list fallback below is never reached.
        if (suggestedItem != null) {
            return Observable.just(
                ItemScanResult.Effect(
                    ItemScanViewEffect.Navigation(
                        route = ItemDetailRoute(
                            batchId = vm.batchId.value,
                            deliveryId = vm.deliveryId,
                            orderItemId = orderItemId,
                            item = suggestedItem
                        )
                    )
                )
            )
        }

        return Observable.just(
            ItemScanResult.Effect(
                ItemScanViewEffect.Navigation(
                    route = ReplacementListRoute(
                        batchId = vm.batchId.value,
                        deliveryId = vm.deliveryId,
                        orderItemId = orderItemId
                    )
                )
            )
        )
    }
}
