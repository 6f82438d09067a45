/*
 * Decides how an item must be scanned and pairs that choice with the resolution as an ItemAction.
 * It runs as an RxJava Function once per emitted resolution, reading the view model's multi-scan
 * eligibility and digital scale API.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.data.orderitem.ISItem

import io.reactivex.rxjava3.functions.Function

/**
 * Maps an [ItemPickingResolution] into an item action with the scan requirement for the item.
 */
class ItemActionMapper(
    private val vm: PickingFlowNavigationVMImpl,
    private val item: ISItem,
    private val pickedVia: ReplacementOptionPickedVia,
    private val deliveryContext: DeliveryContext
) : Function<ItemPickingResolution, PickingFlowNavigationVMImpl.ItemAction> {

    override fun apply(resolution: ItemPickingResolution) : PickingFlowNavigationVMImpl.ItemAction {
        // The first matching branch wins, so an item that qualifies for both multi-scan and
        // barcode scanning gets MULTI_SCAN_FLOW.
        val requirement = when {
            vm.multiScanEligibility.isEligible(item, resolution.originalOrderItem) -> {
                PickingFlowNavigationVMImpl.ItemScanRequirement.MULTI_SCAN_FLOW
            }

            // Picking via Scanner skips this branch, but the digital scale check below can still
            // return BARCODE_SCAN.
            item.shouldScan && pickedVia !is ReplacementOptionPickedVia.Scanner -> {
                PickingFlowNavigationVMImpl.ItemScanRequirement.BARCODE_SCAN
            }
            vm.digitalScaleApi.canUseDigitalScan(deliveryContext.enablesDigitalScaleScan, item) -> {
                PickingFlowNavigationVMImpl.ItemScanRequirement.BARCODE_SCAN
            }
            else -> {
                PickingFlowNavigationVMImpl.ItemScanRequirement.NONE
            }
        }
        return PickingFlowNavigationVMImpl.ItemAction(
            scanRequirement = requirement,
            resolution = resolution
        )
    }
}
