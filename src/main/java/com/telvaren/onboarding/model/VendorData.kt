/*
 * Vendor reference data that Moshi reads from JSON and that can also travel through an Android
 * Parcel.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VendorData(
  @Json(name = "reference_id") val referenceId: String,
  @Json(name = "version") val version: String,
  @Json(name = "session_url") val sessionUrl: String?
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Field order here must match the reads in createFromParcel, since Parcel values are read back
   * by position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(referenceId)
    parcel.writeString(version)
    parcel.writeString(sessionUrl)
  }

  companion object CREATOR : Parcelable.Creator<VendorData> {
    /**
     * !! throws on a null first or second string; sessionUrl may stay null.
     */
    override fun createFromParcel(parcel: Parcel) = VendorData(
      referenceId = parcel.readString()!!,
      version = parcel.readString()!!,
      sessionUrl = parcel.readString()
    )

    override fun newArray(size: Int): Array<VendorData?> = arrayOfNulls(size)
  }
}
