/*
 * Holds optional QR code hints, error correction level and version, which Moshi reads from
 * snake_case JSON keys.
 */
package com.instacart.shopper.data.scan

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so hints with no keys leave everything unset.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BarcodeEncodingHints(
  @Json(name = "qr_code_error_correction_level")
  val qrCodeErrorCorrectionLevel: QRCodeErrorCorrectionLevel? = null,

  @Json(name = "qr_code_version")
  val qrCodeVersion: Int? = null
) : Serializable, Parcelable
