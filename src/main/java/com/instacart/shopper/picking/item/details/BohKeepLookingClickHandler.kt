/*
 * Records the keep_looking analytics event when the shopper keeps looking from the balance-on-hand
 * modal. It sends the same identifiers, stock figures and time-on-modal value as the can't-find
 * handler, but starts no flow.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable

internal class BohKeepLookingClickHandler(
    private val outer: ItemDetailsVM
): (ItemDetailsEvent.BohKeepLookingClick, ItemDetailsData) -> Observable<ItemDetailsResult> {
    override fun invoke(
        event: ItemDetailsEvent.BohKeepLookingClick,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> {
        val id = data.displayItem.id
        with(outer) {
            bohAnalytics.apply {
                analyticsApi.track(
                    BohAnalyticsImpl.event(
                        screenName = "keep_looking",
                        batchId = batchId.value,
                        orderItemId = orderItemId,
                        itemId = id,
                        retailerBalanceOnHandQty = data.orderItem.retailerBalanceOnHandQty,
                        retailerStockLevel = data.orderItem.retailerStockLevel?.value,
                        thresholdBalanceOnHand = itemDetailRoulette.balanceOnHandThreshold(),
                        extrasProvider = BohKeepLookingButtonClickCallback(
                            totalTimeOnBohModalSecs = ((trueTime.safeNow().time - bohShownTime) / 1000)
                        )
                    )
                )
            }
        }
        // The empty Observable completes at once without emitting, so this click has only the
        // tracking side effect and leaves the screen state unchanged.
        return Observable.empty()
    }
}
