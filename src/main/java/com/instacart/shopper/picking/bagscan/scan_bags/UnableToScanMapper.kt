package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.picking.bagscan.BagScanFlowType
import io.reactivex.rxjava3.functions.Function

/**
 * A bag-collection pickup answers an unscannable bag with UnableToScanBagCollection, which leads
 * to force-marking the bag location; every other flow answers with UnableToScanBag.
 */
internal class UnableToScanMapper(private val vm: ScanBagsVM) : Function<Event.UnableToScan, Result> {
  override fun apply(event: Event.UnableToScan): Result =
    if (vm.flowType == BagScanFlowType.PICKUP_BAG_COLLECTION) {
      Result.UnableToScanBagCollection()
    } else {
      Result.UnableToScanBag()
    }
}
