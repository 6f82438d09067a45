package com.instacart.shopper.data.scan

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.ext.isNotBlankNorNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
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
   * This is computed once in the constructor and not parcelled. Because CREATOR rebuilds through
   * the constructor, it is recomputed from the parcelled fields. It is false when the encoding is
   * missing or UNKNOWN.
   */
  val isBarcodeReadyForRendering: Boolean =
      barcodeEncoding?.key.isNotBlankNorNull() && encodedValue.isNotBlankNorNull()

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(encoding?.name)
    parcel.writeString(encodedValue)
    parcel.writeString(displayValue)
    parcel.writeParcelable(encodingHints, flags)
  }

  companion object CREATOR : Parcelable.Creator<ISTrackingBarcode> {
    override fun createFromParcel(parcel: Parcel): ISTrackingBarcode = ISTrackingBarcode(
        encoding = parcel.readString()?.let { BarcodeEncoding.valueOf(it) },
        encodedValue = parcel.readString(),
        displayValue = parcel.readString()!!,
        encodingHints = parcel.readParcelable(BarcodeEncodingHints::class.java.classLoader)
    )

    override fun newArray(size: Int): Array<ISTrackingBarcode?> = arrayOfNulls(size)
  }
}
