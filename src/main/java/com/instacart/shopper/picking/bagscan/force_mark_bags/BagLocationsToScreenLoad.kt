/*
 * Builds the screen's initial ScreenLoad result for the view model's delivery: it counts the
 * delivery's bags and picks an illustration, a step and a hint string from the flow type, two
 * feature checks and whether every bag has an id.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.getAllByType
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R

import io.reactivex.rxjava3.functions.Function

class BagLocationsToScreenLoad(
    private val batch: ISBatch,
    private val vm: ForceMarkBagsVM
) : Function<ISBatch, Result> {

    override fun apply(t: ISBatch): Result {
        // Uses the constructor's batch; if no delivery matches, first throws, and
        // BatchToScreenLoadStream emits that as ISLce.Error.
        val orderDelivery = batch.orderDeliveries.first { it.id == vm.deliveryId }

        // Counts the delivery's bags of every common bag location type
        var bagCount = 0
        // Sums only over commonTypes; for example, two bags of one common type and one of another
        // give 3.
        for (type in ISBagLocation.BagLocationType.commonTypes) {
            val instances = type.getAllByType(orderDelivery.bags)
            if (!instances.isNullOrEmpty()) {
                bagCount += instances.size
            }
        }

        val bagLocations = orderDelivery.bags
        // all is true for an empty list, so a delivery with no bags also sets shouldCheckBagId.
        val allBagsHaveIds = bagLocations.all { it.bagId != null }
        // LMD flow types take precedence and get the LMD illustration and step even when every bag
        // has an id.
        val titleRes = if (vm.flowType == BagScanFlowType.LMD_BAG_SCAN || vm.flowType == BagScanFlowType.LMD_BAG_SCANOUT) {
            R.drawable.lmd_bag_barcode
        } else if (allBagsHaveIds) {
            R.drawable.bag_code_split_order
        } else {
            R.drawable.bag_code
        }

        val descriptionRes = if (vm.totePickingRoulette.isTotePickingRunnerCopyEnabled() && vm.omegaScreen.isScanBagsForRunning()) {
            R.string.tote_picking_force_marks_bag_code
        } else {
            R.string.force_marks_bag_code
        }


        return Result.ScreenLoad(
            bagCode = orderDelivery.deliveryCode ?: "",
            totalBags = bagCount,
            delivery = orderDelivery,
            shouldCheckBagId = allBagsHaveIds,
            illustration = titleRes,
            step = if (vm.flowType == BagScanFlowType.LMD_BAG_SCAN || vm.flowType == BagScanFlowType.LMD_BAG_SCANOUT) {
                ForceMarkBagsStep.LmdBag
            } else {
                ForceMarkBagsStep.BagCode
            },
            bagCodeHintRes = descriptionRes
        )
    }
}
