/*
 * Decides which checkout order items go into the bag-checkout barcode and builds the display spec
 * for one item. The inclusion check is the entry point, and it hands off to the variable-weight
 * check only when the item is variable weight and the delivery has weighted multiscan. The spec
 * builder maps the item's final item to an image, a price subtitle and a name.
 */
package com.instacart.shopper.checkout.shop2bag

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.checkout.state.rpc.isVariableWeight
import com.instacart.shopper.checkout.state.rpc.hasWeightedMultiscan
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.data.rpc.toISItem
import com.instacart.shopper.data.rpc.toISOrderItemScan
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.scan.GS1DatabarExtractor
import com.instacart.shopper.scan.Gtin
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem

fun CheckoutOrderItem.shouldIncludeInCheckoutBarCodeGeneration(
    orderDelivery: CheckoutOrderDelivery,
    barCodes: Shop2BagDigitalScaleApiImpl?
): Boolean {
    // Items with no scans, or marked to refund, never get a barcode.
    if (scans.isNotEmpty() && status != CheckoutOrderItem.OrderItemStatus.ORDER_ITEM_STATUS_TO_REFUND) {
        // Variable-weight items in a weighted-multiscan delivery need the stricter check; other
        // scanned items are included as they are.
        if (isVariableWeight && orderDelivery.hasWeightedMultiscan()) {
            return shouldVariableWeightItemBeIncludedInBarcode(orderDelivery, barCodes)
        } else if (scans.isNotEmpty()) {
            return true
        }
    }

    return false
}

fun CheckoutOrderItem.shouldVariableWeightItemBeIncludedInBarcode(
    orderDelivery: CheckoutOrderDelivery,
    api: Shop2BagDigitalScaleApiImpl?
): Boolean {
    // A null api is treated the same as an ineligible delivery.
    if (api == null || !api.isEligible(orderDelivery, this)) {
        // Without digital scale eligibility, every scan must carry a variable-weight barcode
        val allScansAreVariableWeight = scans.all { scan ->
            val orderItemScan = scan.toISOrderItemScan()
            // A scan whose UPC cannot be extracted counts as not variable, so the whole item fails
            // this check.
            GS1DatabarExtractor.extractUPC(
                orderItemScan.scannedString,
                orderItemScan.scannedStringType
            )
                ?.let { upc ->
                    Gtin.createWithBarcode(upc, null).isVariable()
                } ?: false
        }

        // Every delivered unit needs its own scan: 3 variable scans with delivered_quantity 3
        // passes, but 2 scans fail. A null quantity becomes 0, so any scanned item fails.
        return allScansAreVariableWeight && (scans.size == (delivered_quantity ?: 0).toInt())
    } else {
        return true
    }
}

/**
 * The index is passed through as the spec's quantity. If final_item is null, the name and subtitle
 * are empty strings.
 */
fun CheckoutOrderItem.toBarcodeSpec(
    index: Int,
    scan: ISOrderItemScan?,
    currencyUtil: CurrencyUtil,
    resources: Resources
) = OrderItemBarcodeSpec(
    image = NetworkImage(
        url = final_item?.primary_image_url,
        placeholder = CircleItemPlaceholderSpec,
    ),
    subtitle = ValueText(final_item?.toISItem()?.displayPrice(currencyUtil, resources) ?: ""),
    scan = scan,
    quantity = index,
    _displayName = final_item?.display_name ?: ""
)
