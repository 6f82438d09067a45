/*
 * Handles a gift item click by waiting for the first view state with a delivering order delivery,
 * then calling the customer with the gift call action.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.api.analytics.ISAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnGiftItemClick(
    private val vm: ActiveDeliveryVM,
) : Function<Event.GiftItemClick, Observable<Result>> {
    override fun apply(data: Event.GiftItemClick): Observable<Result> {
        return vm.viewState
            .filter { it.deliveringOrderDelivery != null }
            .take(1)
            .flatMap { vm.callCustomer(it, ISAnalytics.Action.Delivering.CallGift) }
    }
}
