/*
 * Events for the bag staging screen: loading, dismissing errors, finishing a delivery's staging,
 * adding bag locations, completing the batch and following backend navigation.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.bag.staging.core.BagStagingNavigation
import com.instacart.shopper.mvi.MviEvent

sealed class PickingStageBagsEvent : MviEvent() {
    class ScreenLoad : PickingStageBagsEvent()
    class DismissError : PickingStageBagsEvent()
    class CompleteBatch : PickingStageBagsEvent()
    data class StageBagFinished(val deliveryId: Long) : PickingStageBagsEvent()
    /**
     * The transformer sets isMultiOrderBatch to true whenever more than one delivery card exists.
     */
    data class AddBagLocations(val isMultiOrderBatch: Boolean, val deliveryId: Long) :
        PickingStageBagsEvent()

    data class BackendNavigation(val navigation: BagStagingNavigation) :
        PickingStageBagsEvent()
}
