/*
 * Holds an optional start and end Date for an availability block, read from start_at and end_at.
 * It can travel in a Parcel or through Java serialization.
 */
package com.instacart.shopper.data.schedule.availability

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
class ISAvailabilityBlock(
    @Json(name = "start_at") var startAt: Date? = null,
    @Json(name = "end_at") var endAt: Date? = null) : Serializable, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes startAt before endAt, and createFromParcel reads them in that same order, so the two
   * must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeSerializable(startAt)
    parcel.writeSerializable(endAt)
  }

  class Creator : Parcelable.Creator<ISAvailabilityBlock> {
    override fun createFromParcel(parcel: Parcel) = ISAvailabilityBlock(
        startAt = parcel.readSerializable() as Date?,
        endAt = parcel.readSerializable() as Date?)

    override fun newArray(size: Int) = arrayOfNulls<ISAvailabilityBlock>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ISAvailabilityBlock> = Creator()
  }
}
