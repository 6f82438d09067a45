/*
 * Builds the settings for normalizing scanned barcodes: whether to keep the 9th digit, and how
 * many price digits a type 2 code carries. The values come either from a picking screen response
 * or from a batch's warehouse location. DEFAULT holds the fallback values.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.data.batch.ISBatch
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse

data class NormalizationConfiguration(
    val keep9thDigit: Boolean,
    val type2PriceDigits: Int,
) {
    companion object {
        @JvmField
        val DEFAULT = NormalizationConfiguration(
            keep9thDigit = false,
            type2PriceDigits = 4
        )
    }
}

@JvmField
val SUPPORTED_TYPE_2_PRICE_DIGIT_COUNTS = 4..5

fun barcodeConfiguration(response: GetScreenDetailsResponse): NormalizationConfiguration {
    val keep9thDigit = response.warehouse_data?.barcode_configuration?.type2_keep_9th_digit ?: false
    // Values outside 4..5 are clamped, so 3 becomes 4 and 7 becomes 5; a missing value gives 4.
    val type2PriceDigits = response.warehouse_data?.barcode_configuration?.type2_price_digits
        ?.toInt()?.coerceIn(SUPPORTED_TYPE_2_PRICE_DIGIT_COUNTS) ?: 4

    return NormalizationConfiguration(
        keep9thDigit = keep9thDigit,
        type2PriceDigits = type2PriceDigits
    )
}

/**
 * Price digits are fixed at 4 here. The 9th-digit flag comes from the delivery's location and is
 * false when none is found.
 */
fun normalizationConfiguration(batch: ISBatch, deliveryId: Long): NormalizationConfiguration {
    return NormalizationConfiguration(
        keep9thDigit = batch.findWarehouseLocationByDeliveryId(deliveryId)?.barcodeKeep9thDigit
            ?: false,
        type2PriceDigits = 4
    )
}
