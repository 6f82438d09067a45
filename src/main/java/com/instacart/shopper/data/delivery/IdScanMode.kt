/*
 * Lists the ID scan modes. Each mode has a JSON name and holds its own suffix string.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json

enum class IdScanMode(val actionSuffix: String) {
    @Json(name = "barcode") BARCODE("back_scan"),
    @Json(name = "front") FRONT("front_scan"),
    @Json(name = "passport") PASSPORT("passport_scan")
}
