package com.instacart.shopper.data.prescription

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

/**
 * Card types as snake-case JSON names, with UNKNOWN carrying the DefaultValue marker and its own
 * "unknown" name.
 */
enum class RxProcessCardType {
    @Json(name = "barcode") BARCODE,
    @Json(name = "present_info") PRESENT_INFO,
    @DefaultValue @Json(name = "unknown") UNKNOWN
}
