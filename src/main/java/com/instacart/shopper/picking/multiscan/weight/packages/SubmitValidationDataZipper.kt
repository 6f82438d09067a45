/*
 * RxJava Function4 that merges the latest package flow, the scanned package list, the picked item
 * and the optional order item into one MultiScanWeightPackagesVM.SubmitValidationData. The object
 * is stateless, so the same instance can serve every zip.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PickingItemPackagesListFlow
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import io.reactivex.rxjava3.functions.Function4

/**
 * Packs the four zipped values into SubmitValidationData, in the order of the zipped sources.
 */
object SubmitValidationDataZipper :
    Function4<
      PickingItemPackagesListFlow,
      List<MultiScanPackage>,
      ISItem,
      ISOptional<ISOrderItem>,
      MultiScanWeightPackagesVM.SubmitValidationData,
      > {
    /**
     * The picked item arrives non-null and is wrapped in ISOptional to fit the field's type. The
     * order item is passed on as the optional it already is, so an absent order item stays absent.
     */
    override fun apply(
        flow: PickingItemPackagesListFlow,
        packages: List<MultiScanPackage>,
        pickedItem: ISItem,
        orderItemOptional: ISOptional<ISOrderItem>,
    ) = MultiScanWeightPackagesVM.SubmitValidationData(
        flow = flow,
        packages = packages,
        pickedItemOptional = ISOptional(pickedItem),
        orderItemOptional = orderItemOptional,
    )
}
