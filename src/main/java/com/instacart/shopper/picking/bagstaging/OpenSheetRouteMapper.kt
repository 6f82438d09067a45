/*
 * Builds the result that opens the bag staging locations sheet. The batch and delivery ids come
 * from the view model, the location type comes from the triggering event, and the existing entries
 * come from the delivery's entered locations.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.bag.staging.locations.BagStagingLocationsRoute

internal class OpenSheetRouteMapper(
    private val vm: BagStagingVM,
    private val sheet: Event.OpenBottomSheet
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = (it as BagStagingData).let {
        Result.OpenBottomSheet(bagStagingLocationsRoute = buildRoute(it))
    }

    /**
     * Build the [BagStagingLocationsRoute] based on the [BagStagingData]
     */
    private fun buildRoute(data: BagStagingData): BagStagingLocationsRoute {
        return BagStagingLocationsRoute(
            batchId = vm.batchId,
            deliveryId = vm.deliveryId,
            locationType = sheet.locationType,
            existingEntries = data.enteredLocations
                .filterTo(ArrayList()) { it.bagLocationType == sheet.locationType }
        )
    }
}
