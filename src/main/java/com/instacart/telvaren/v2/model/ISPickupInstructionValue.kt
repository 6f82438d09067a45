/*
 * Caption and url pair for a pickup instruction, parsed by Moshi and passed through Android
 * Parcels. writeToParcel and Creator must agree on the order of the fields.
 */
package com.instacart.telvaren.v2.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISPickupInstructionValue(
  @Json(name = "caption") val caption: String?,
  @Json(name = "url") val url: String?
) : Parcelable, Serializable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ): Unit = with(dest) {
    // Caption is written first and url second, and createFromParcel reads them back in that same
    // order.
    writeString(caption)
    writeString(url)
  }

  class Creator : Parcelable.Creator<ISPickupInstructionValue> {
    override fun createFromParcel(parcel: Parcel): ISPickupInstructionValue = ISPickupInstructionValue(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<ISPickupInstructionValue?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Android looks up a static CREATOR field, which JvmField exposes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ISPickupInstructionValue> = Creator()
  }
}
