/*
 * Defines every outcome the add-bag-locations screen's MVI layer can emit, each as a subtype of
 * one sealed class so handlers can match them exhaustively with when.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.bag.staging.locations.BagStagingLocationsRoute
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

internal sealed class StagingAddBagLocationsResult : MviResult() {

    /**
     * Carries the data for the first screen render; batchRank and serviceModel may be null, so
     * consumers must handle their absence.
     */
    data class ScreenLoad(
        val includeBatchIdOnBagCreation: Boolean,
        val delivery: ISOrderDelivery,
        val batchRank: Int?,
        val numOfBags: Int,
        val existingBagLocations: List<BagLocationEntry>,
        val serviceModel: StagingAddBagLocationsServiceModel?,
    ) : StagingAddBagLocationsResult()

    data class Navigate(val route: Route, val transition: Direction?) : StagingAddBagLocationsResult()

    data class NavigateToBagLocations(val bagStagingLocationsRoute: BagStagingLocationsRoute) :
        StagingAddBagLocationsResult()

    data class ModalSheet(val sheet: SheetDelegate) : StagingAddBagLocationsResult()

    /**
     * A plain class with no fields, not a data class, so two instances are equal only by identity.
     */
    class MoveForward() : StagingAddBagLocationsResult()

    data class EntriesModified(val entries: List<BagLocationEntry>) : StagingAddBagLocationsResult()

    /**
     * The throwable may be null, so an error can be emitted without a cause.
     */
    data class Error(val throwable: Throwable?) : StagingAddBagLocationsResult()
}
