/*
 * Holds the preferred ID scan mode. It falls back to BARCODE when the JSON leaves the key out, and
 * the class is Java-serializable.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IdVerificationConfiguration(
    @Json(name = "prefer_scan_type") val preferScanType: IdScanMode = IdScanMode.BARCODE,
) : Serializable
