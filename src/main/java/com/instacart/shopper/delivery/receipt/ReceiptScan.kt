/*
 * A receipt photo record, parcelable and mapped to snake_case JSON keys; JSON never carries
 * localImage, so decoded scans take its default of true.
 */
package com.instacart.shopper.delivery.receipt

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

@Parcelize
@JsonClass(generateAdapter = true)
data class ReceiptScan(
    @Json(name = "image_path") val imagePath: String,
    @Json(name = "classifier_output") val classifierOutput: String? = null,
    @Json(name = "illegible") val illegible: Boolean = false,
    @Transient val localImage: Boolean = true
): Parcelable
