/*
 * Icon kinds that Moshi reads from lowercase JSON strings.
 */
package com.instacart.shopper.delivery

import com.squareup.moshi.Json

enum class RowIconType {
    @Json(name = "spinner") spinner,
    @Json(name = "checkmark") checkMark,
    @Json(name = "exclamation") exclamation
}
