/*
 * Result lists every outcome value the bag staging flow can produce. Some cases carry data, such
 * as the loaded batch, step indexes, location entries, routes, sheets or an error. NoOp is a
 * single shared object. Cancel and ShowLabelsNeededWarning are plain classes, so they compare by
 * identity, while the other cases compare by content.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.design.sheet.action.ActionSheet
import com.instacart.shopper.bag.staging.locations.BagStagingLocationsRoute
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.navigation.Route

sealed class Result {

    object NoOp : Result()

    data class ScreenLoad(val batch: ISBatch, val stagingData: BagStagingData) : Result()

    /**
     * Being a plain class rather than an object, each Cancel instance is distinct, so two
     * emissions never compare equal.
     */
    class Cancel : Result()

    data class OpenRoute(val route: Route) : Result()

    data class OpenBottomSheet(val bagStagingLocationsRoute: BagStagingLocationsRoute) : Result()

    data class LabelsEntered(val bagLabelQuantity: BagLabelQuantity, val labelQRCode: String) : Result()

    data class Error(val throwable: Throwable) : Result()

    data class MoveForward(val newIndex: Int, val shouldFinish: Boolean) : Result()

    data class MoveBack(val stepIndex: Int) : Result()

    data class RemoveLocationEntry(val entry: BagLocationEntry) : Result()

    data class AddLocationEntry(val entry: BagLocationEntry) : Result()

    data class EntriesModified(val entries: List<BagLocationEntry>) : Result()

    data class UpdateDropOffInfoIndex(val index: Int) : Result()

    data class OpenPrinterHelpSheet(val sheet: ActionSheet) : Result()

    class ShowLabelsNeededWarning : Result()

}
