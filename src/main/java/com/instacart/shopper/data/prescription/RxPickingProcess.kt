/*
 * Data class read from and written to the JSON keys "type", "barcode" and "info", where only the
 * info list may be null.
 */
package com.instacart.shopper.data.prescription

import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RxPickingProcess (
    @Json(name = "type") val type: RxProcessCardType,
    @Json(name = "barcode") val trackingBarcode: ISTrackingBarcode,
    @Json(name = "info") val infoList: List<RxPickingProcessInfo>?)
