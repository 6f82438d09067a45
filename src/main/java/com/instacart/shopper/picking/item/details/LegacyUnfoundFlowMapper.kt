/*
 * Decides what a "can't find item" click leads to, given the view state paired with a flag from
 * LegacyUnfoundStateMapper. Checks run in a fixed order, and the first match returns: refund
 * dialog, balance-on-hand prompt, recently-found prompt, replacement list, and finally the legacy
 * unfound flow. Every branch but the last emits one ready-made effect. The last asks
 * pickingUtilRouter for a route and hands it to LegacyUnfoundRouteMapper.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.StockLevel
import com.instacart.shopper.picking.replacement.list.ReplacementListRoute
import com.instacart.shopper.picking.utils.P2lPreloadInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class LegacyUnfoundFlowMapper(
    private val vm: ItemDetailsVM,
    private val orderItem: ISOrderItem,
    private val event: ItemDetailsEvent.CantFindItemClick
) : Function<Any, Observable<ItemDetailsResult>> {
    override fun apply(vs: Any): Observable<ItemDetailsResult> {
        // Only the Pair class is checked at runtime; its element types are erased, so a wrong
        // element type fails at first use below.
        vs as Pair<ItemDetailsViewState, Boolean>
        val state: ItemDetailsViewState = vs.first
        val shouldTreatAsUnfound: Boolean = vs.second

        // A state without data throws IllegalArgumentException here, and the stream errors instead
        // of emitting an effect.
        val data = requireNotNull(state.data)
        val displayItem = data.displayItem
        val eslFlashState = data.eslFlashState
        val item = orderItem
        // Tracked before any branch, so every click is recorded, including the ones that end in
        // the refund dialog.
        vm.trackCantFindButtonAnalytics(item, eslFlashState)

        // Rx items and items of warehouse 1366 go straight to the refund dialog
        if (item.isRxItem == true || data.deliveryData.warehouseId == 1366L) {
            return Observable.just(ItemDetailsResult.Effect(ItemDetailsEffect.ShowRefundDialog(data)))
        }
        val displayItemType = data.displayItemType
        val isCustomerOrdered: Boolean = displayItemType.isCustomerOrderedItem()

        val batchId = vm.batchId
        val pickingStats = vm.orderItemPickAnalytics
        val orderItemId = orderItem.id
        // The BOH prompt is considered only for customer-ordered items, and only while the paired
        // flag is false.
        if (isCustomerOrdered && !shouldTreatAsUnfound) {
            val balanceOnHandThreshold = vm.itemDetailRoulette.balanceOnHandThreshold()
            val stockLevel = orderItem.retailerStockLevel
            val bohPrompt = orderItem.balanceOnHandPrompt
            val bohQty = orderItem.retailerBalanceOnHandQty
            // Example: with AVAILABLE stock, bohQty 5 and threshold 3, this is true; with bohQty 3
            // it is false, because the comparison is strict. A missing quantity or threshold also
            // gives false.
            val isBohRetailer =
                stockLevel == StockLevel.AVAILABLE && bohQty != null && balanceOnHandThreshold != null && bohQty > balanceOnHandThreshold
            // A non-null bohPrompt alone is enough; when only isBohRetailer holds, ShowBohPrompt
            // receives a null prompt.
            val bohEligible = bohPrompt != null || isBohRetailer

            if (bohEligible) {
                pickingStats.onBohPromptShown(orderItemId = orderItemId)
                val stockLevelValue = stockLevel?.value
                val threshold = vm.itemDetailRoulette.balanceOnHandThreshold()
                val bohAnalytics = vm.bohAnalytics
                // The shown time is stored on bohAnalytics before the view_appear event is
                // tracked.
                bohAnalytics.bohShownTime = bohAnalytics.trueTime.safeNow().time
                val bohShownEvent = BohAnalyticsImpl.event(
                    "view_appear",
                    batchId.value,
                    vm.orderItemId,
                    displayItem.id,
                    bohQty,
                    stockLevelValue,
                    threshold
                )
                bohAnalytics.analyticsApi.track(bohShownEvent)

                // The prompt effect is emitted only after the repo update completes; if the update
                // fails, the error propagates and no prompt is shown.
                return vm.batchRepo.updateBalanceOnHandPromptShow(batchId.value, displayItem.id)
                    .andThen(
                        Observable.just(
                            ItemDetailsResult.Effect(
                                ItemDetailsEffect.ShowBohPrompt(bohPrompt)
                            )
                        )
                    )
            }
        }

        // The comparison with true also covers a null recentlyFoundItemInfo, which skips this
        // prompt.
        if (event.checkRecentlyFound && orderItem.recentlyFoundItemInfo?.showPrompt == true) {
            pickingStats.onRecentFoundPromptShown(orderItemId = orderItemId)
            return Observable.just(ItemDetailsResult.Effect(ItemDetailsEffect.ShowItemRecentlyFoundPrompt(orderItem)))
        }

        // Customer-selected replacements open the replacement list instead of the legacy flow.
        if (displayItemType == DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT) {
            return Observable.just(
                ItemDetailsResult.Effect(
                    ItemDetailsEffect.Navigate(
                        ReplacementListRoute(
                            batchId = vm.batchIdValue,
                            deliveryId = vm.deliveryId,
                            orderItemId = orderItem.id
                        )
                    )
                )
            )
        }

        // Without a warehouse location id, no preload info is passed to the entry point.
        val p2lPreloadInfo = data.warehouseLocationId?.let { P2lPreloadInfo(it.toLong(), data.isP2lEnabled) }
        // The router returns a Single route, which flatMapObservable turns into a Navigate effect.
        return vm.pickingUtilRouter.legacyUnfoundFlowEntryPoint(
            batchId = batchId.value,
            vm.deliveryId,
            orderItem.id,
            p2lPreloadInfo
        ).flatMapObservable(LegacyUnfoundRouteMapper)
    }
}
