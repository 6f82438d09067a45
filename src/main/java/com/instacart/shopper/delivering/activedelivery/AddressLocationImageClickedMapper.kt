/*
 * Turns an address photo click into a structured analytics event and a navigation result that
 * opens the photo full screen along with report details.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.structured.StructuredEventDeliveryAddressPhotoClicked
import com.instacart.shopper.images.FullscreenImageViewerRoute
import io.reactivex.rxjava3.functions.Function

internal class AddressLocationImageClickedMapper(
    private val vm: ActiveDeliveryVM
) : Function<Event.AddressLocationImageClicked, Result> {
    override fun apply(event: Event.AddressLocationImageClicked): Result {
        // Tracking runs synchronously inside apply, before the navigation result is built, so it
        // fires once for every click event mapped here.
        vm.analyticsApi.trackEvent(
            StructuredEventDeliveryAddressPhotoClicked(
                batchId = vm.batchId.value,
                orderDeliveryId = vm.deliveryId,
                source = event.source,
            )
        )

        // The report payload takes batch and delivery ids from the view model and customer and
        // address ids from the event.
        return Result.Navigate(
            FullscreenImageViewerRoute(
                imageUrl = event.imageUrl,
                reportImage = FullscreenImageViewerRoute.ReportImage(
                    batchId = vm.batchId.value,
                    orderDeliveryId = vm.deliveryId,
                    customerId = event.customerId,
                    addressId = event.addressId,
                )
            )
        )
    }
}
