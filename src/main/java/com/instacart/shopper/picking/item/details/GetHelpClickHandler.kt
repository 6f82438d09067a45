/*
 * Handles a tap on Get Help. It records the tap in in-store analytics for the current order item,
 * then emits one effect that opens the help center on the active-batch picking screen.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class GetHelpClickHandler(
    private val vm: ItemDetailsVM
) : Function<ItemDetailsEvent.GetHelpClick, Observable<ItemDetailsResult>> {
    override fun apply(event: ItemDetailsEvent.GetHelpClick): Observable<ItemDetailsResult> {
        // andThen holds back the navigation effect until tracking completes. If tracking errors,
        // the stream errors and no navigation is emitted.
        return vm.inStoreAnalytics.trackAction(InStoreAction.ORDER_ITEM_DETAILS_GET_HELP_TAPPED, null, vm.orderItemId)
            .andThen(Observable.just(
                ItemDetailsResult.Effect(
                    ItemDetailsEffect.NavigateToHelpCenter(
                        screen = ISHelpCenterScreen.ActiveBatch(BatchSupportType.PICKING)
                    )
                )
            ))
    }
}
