/*
 * Packs the picked item, scanned packages, order item and screen details into one
 * MultiScanWeightPackagesVM.SubmitFormData, so it can serve as the combiner of a four-way zip.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function4

object SubmitFormDataZipper :
    Function4<
      ISOptional<ISItem>,
      List<MultiScanPackage>,
      ISOptional<ISOrderItem>,
      GetScreenDetailsResponse,
      Any,
      > {
    /**
     * Returns Any, so callers must cast the value back to SubmitFormData; the flow argument is
     * stored as screenDetails.
     */
    override fun apply(
        pickedItemOptional: ISOptional<ISItem>,
        packages: List<MultiScanPackage>,
        orderItemOptional: ISOptional<ISOrderItem>,
        flow: GetScreenDetailsResponse,
    ): Any {
        return MultiScanWeightPackagesVM
            .SubmitFormData(
                pickedItemOptional = pickedItemOptional,
                packages = packages,
                orderItemOptional = orderItemOptional,
                screenDetails = flow,
            )
    }
}
