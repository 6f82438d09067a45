/*
 * Moshi maps the JSON letters L, M, Q, H and "unknown" to these constants.
 */
package com.instacart.shopper.data.scan

import com.squareup.moshi.Json

enum class QRCodeErrorCorrectionLevel {
    @Json(name = "unknown")
    UNKNOWN,
    @Json(name = "L")
    LOW,
    @Json(name = "M")
    MEDIUM,
    @Json(name = "Q")
    QUALITY,
    @Json(name = "H")
    HIGH_QUALITY,
}
