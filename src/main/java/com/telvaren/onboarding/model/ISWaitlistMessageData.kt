/*
 * Holds an optional title and message, read from the JSON keys title and message, and can be
 * passed between Android components as a Parcelable. writeToParcel writes the two strings in order
 * and Creator reads them back in the same order, so the two must change together. The extra
 * constructor takes the JSON adapter's bit mask and sets a field to null when its bit is set, for
 * example 0xfffffffe keeps title and nulls message.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISWaitlistMessageData(
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "message")
  val message: String? = null
) : Parcelable {
  // Fields whose bit is still set in _mask0 were absent and take their defaults.
  constructor(
    title: String?,
    message: String?,
    _mask0: Int
  ) : this(
      if ((_mask0 and 0x1) != 0) null else title,
      if ((_mask0 and 0x2) != 0) null else message
  )

  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(message)
  }

  class Creator : Parcelable.Creator<ISWaitlistMessageData> {
    override fun createFromParcel(source: Parcel): com.telvaren.onboarding.model.ISWaitlistMessageData {
      // Reads title and then message, matching the write order in writeToParcel.
      return com.telvaren.onboarding.model.ISWaitlistMessageData(source.readString(),
          source.readString())
    }

    override fun newArray(size: Int): Array<com.telvaren.onboarding.model.ISWaitlistMessageData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    @JvmField final val CREATOR: Parcelable.Creator<ISWaitlistMessageData> = Creator()
  }
}
