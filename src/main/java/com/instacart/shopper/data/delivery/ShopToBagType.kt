/*
 * Moshi maps each constant to its @Json name, while ShopToBagConfig parcels store the constant
 * name instead.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json

enum class ShopToBagType {
    @Json(name = "individual_barcodes")
    BARCODE,

    @Json(name = "qr_code")
    QRCODE
}
