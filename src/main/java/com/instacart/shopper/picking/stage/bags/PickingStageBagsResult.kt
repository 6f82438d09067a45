/*
 * Results for the bag staging screen's MVI flow: loaded screen data, a request to add bag
 * locations, a finished delivery, an error or a navigation effect.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.mvi.MviResult

sealed class PickingStageBagsResult : MviResult() {
    data class ScreenLoad(
        val completedDeliveryIds: Set<Long>,
        val deliveryCardsData: List<DeliveryCardData>,
        val separateHotItems: Boolean,
        val screenDetails: PickingStageBagsScreenContent,
    ) : PickingStageBagsResult()
    /**
     * Carries separateHotItems along with the fields of the matching event, which lacks it.
     */
    data class AddBagLocations(val isMultiOrderBatch: Boolean, val deliveryId: Long, val separateHotItems: Boolean) : PickingStageBagsResult()
    data class StageBagFinished(val deliveryId: Long): PickingStageBagsResult()
    /**
     * The throwable may be null.
     */
    data class Error(val throwable: Throwable?) : PickingStageBagsResult()
    data class Effect(val effect: PickingStageBagsEffect.Navigate) : PickingStageBagsResult()
}
