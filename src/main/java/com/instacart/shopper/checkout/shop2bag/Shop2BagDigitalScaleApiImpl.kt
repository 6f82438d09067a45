/*
 * Decides whether a checkout item can be weighed on a digital scale in shop-to-bag. It needs a
 * roulette toggle, the delivery's digital-scale flag with the item's final product, and a
 * digital-scale barcode.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.rpc.toISItem
import com.instacart.shopper.data.rpc.toISOrderItemScan
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.scan.ISBarcode
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem

class Shop2BagDigitalScaleApiImpl(
    private val digitalScaleApi: DigitalScaleApiImpl,
    private val rouletteApi: Shop2BagRouletteApiImpl
) {

    fun isEligible(delivery: CheckoutOrderDelivery, item: CheckoutOrderItem): Boolean {
        // Only the first scan is used; with no scans the barcode is null.
        val barcode = item.scans.firstOrNull()?.toISOrderItemScan()?.let { scan ->
            ISBarcode(scan.scannedString, scan.scannedStringType)
        }
        // The && chain short-circuits, so a disabled toggle skips the scale checks; a missing
        // checkout_options counts as false.
        return (rouletteApi.client as RouletteClient).evaluate(FeatureToggle("retailers_shop_to_bag_digital_scales")) &&
            digitalScaleApi.canUseDigitalScan(
                delivery.checkout_options?.has_digital_scales_experience ?: false,
                item.final_item?.toISItem()
            ) &&
            with(digitalScaleApi) { barcode.isDigitalScaleBarcode() }
    }
}
