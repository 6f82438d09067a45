/*
 * Sends an analytics event when the overflow menu is tapped, tagged with the view model's batch
 * and delivery ids, and returns no result, so the screen state is left unchanged.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.analytics.structured.StructuredEventDeliveringMiaToUnattendedScreenMenuTapped
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnOverflowMenuTappedFunction(private val vm: CustomerMiaToUnattendedVM) : Function<CustomerMiaToUnattendedEvent.OverflowMenuTapped, Observable<CustomerMiaToUnattendedResult>> {
    override fun apply(event: CustomerMiaToUnattendedEvent.OverflowMenuTapped): Observable<CustomerMiaToUnattendedResult> {
        vm.analyticsApi.trackEvent(
            StructuredEventDeliveringMiaToUnattendedScreenMenuTapped(
                batchId = vm.batchId,
                orderDeliveryId = vm.deliveryId
            )
        )
        // The stream completes at once, so this event reaches the UI only through analytics.
        return Observable.empty()
    }
}
