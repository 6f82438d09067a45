/*
 * Lists three scan kinds, each serialized under its own constant name.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.squareup.moshi.Json

enum class ScanType {
    @Json(name = "UPC")
    UPC,

    @Json(name = "SCALE_QUANTITY")
    SCALE_QUANTITY,

    @Json(name = "QUANTITY")
    QUANTITY,
}
