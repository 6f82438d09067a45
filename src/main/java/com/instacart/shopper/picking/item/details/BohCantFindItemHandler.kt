/*
 * Handles the "can't find item" choice on the balance-on-hand modal: it records an analytics event
 * for the confirm_unavailable screen, then asks the picking router for the legacy unfound flow and
 * turns its Single into item-details results. The batch, delivery and order-item ids and the
 * modal's shown time come from the enclosing ItemDetailsVM, while stock figures come from the
 * passed ItemDetailsData.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.utils.P2lPreloadInfo
import io.reactivex.rxjava3.core.Observable

internal class BohCantFindItemHandler(
    private val outer: ItemDetailsVM
): (ItemDetailsEvent.BohCantFindItem, ItemDetailsData) -> Observable<ItemDetailsResult> {
    override fun invoke(
        event: ItemDetailsEvent.BohCantFindItem,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> {
        val id = data.displayItem.id
        with(outer) {
            bohAnalytics.apply {
                // Tracking runs before the flow is requested, so the event is sent even if the
                // router's Single later fails. Time on the modal is converted from milliseconds to
                // seconds, so shown at 10,000 and tapped at 12,900 gives 2.
                analyticsApi.track(
                    BohAnalyticsImpl.event(
                        screenName = "confirm_unavailable",
                        batchId = batchId.value,
                        orderItemId = orderItemId,
                        itemId = id,
                        retailerBalanceOnHandQty = data.orderItem.retailerBalanceOnHandQty,
                        retailerStockLevel = data.orderItem.retailerStockLevel?.value,
                        thresholdBalanceOnHand = itemDetailRoulette.balanceOnHandThreshold(),
                        extrasProvider = BohCantFindItemClickCallback(
                            totalTimeOnBohModalSecs = ((trueTime.safeNow().time - bohShownTime) / 1000)
                        )
                    )
                )
            }

            // The Single from the legacy entry point is turned into results by
            // LegacyUnfoundRouteMapper.
            return pickingUtilRouter.legacyUnfoundFlowEntryPoint(
                batchId = batchId.value,
                orderDeliveryId = deliveryId,
                orderItemId = data.orderItem.id,
                p2lPreloadInfo = data.warehouseLocationId?.let {
                    // Preload info is built only when the data has a warehouse location id;
                    // otherwise null is passed to the router.
                    P2lPreloadInfo(
                        warehouseLocationId = it.toLong(),
                        isP2lEnabled = data.isP2lEnabled
                    )
                }
            )
                .flatMapObservable(LegacyUnfoundRouteMapper)
        }
    }
}
