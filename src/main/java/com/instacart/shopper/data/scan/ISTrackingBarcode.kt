/*
 * Describes a tracking barcode from the server: how to encode it, the raw value, the text to show
 * and optional QR hints. The barcodeEncoding getter folds UNKNOWN into null, and
 * isBarcodeReadyForRendering builds on that getter.
 */
package com.instacart.shopper.data.scan

import android.os.Parcelable
import com.instacart.shopper.ext.isNotBlankNorNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ISTrackingBarcode(
    @Json(name = "encoding")
    val encoding: BarcodeEncoding? = null,

    @Json(name = "encoded_value")
    val encodedValue: String? = null,

    @Json(name = "display_value")
    val displayValue: String = "",

    @Json(name = "encoding_hints")
    val encodingHints: BarcodeEncodingHints? = null
) : Serializable, Parcelable {

  /**
   * The encoding, or null when it is missing or [BarcodeEncoding.UNKNOWN].
   */
  val barcodeEncoding: BarcodeEncoding? get() = (encoding ?: BarcodeEncoding.UNKNOWN).let { if (it == BarcodeEncoding.UNKNOWN) null else it }

  /**
   * Computed once at construction, so it is not written to the parcel; it needs both a usable
   * encoding key and an encoded value.
   */
  @IgnoredOnParcel
  val isBarcodeReadyForRendering: Boolean =
      barcodeEncoding?.key.isNotBlankNorNull() && encodedValue.isNotBlankNorNull()
}
