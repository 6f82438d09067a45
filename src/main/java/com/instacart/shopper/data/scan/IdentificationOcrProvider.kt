/*
 * Lists ID-scanning providers, each with its own default barcode and format names and an analytics
 * name; NONE has no analytics name and carries the DefaultValue annotation.
 */
package com.instacart.shopper.data.scan

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class IdentificationOcrProvider(val defaultBarcode: String, val defaultFormat: String, val analyticsName: String?) {
    @Json(name = "belritra")
    BELRITRA(
        defaultBarcode = "belritra-license-barcode",
        defaultFormat = "belritra-license-format",
        analyticsName = "belritra"
    ),

    @DefaultValue
    @Json(name = "none")
    NONE(
        defaultBarcode = "none-license-barcode",
        defaultFormat = "none-license-format",
        analyticsName = null
    )
}
