/*
 * Holds three optional strings, an icon URL, a title and some text, mapped from the JSON keys
 * icon_url, title and text, and can be parceled. writeToParcel and Creator both use the order
 * iconUrl, title, text; changing only one side would swap fields when reading. The mask
 * constructor nulls each field whose bit is set: 0x1 for iconUrl, 0x2 for title, 0x4 for text.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconItem(
  @Json(name = "icon_url")
  val iconUrl: String? = null,
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "text")
  val text: String? = null
) : Parcelable {
  // Fields whose bit is still set in _mask0 were absent and take their defaults.
  constructor(
    iconUrl: String?,
    title: String?,
    text: String?,
    _mask0: Int
  ) : this(
      if ((_mask0 and 0x1) != 0) null else iconUrl,
      if ((_mask0 and 0x2) != 0) null else title,
      if ((_mask0 and 0x4) != 0) null else text
  )

  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(iconUrl)
    dest.writeString(title)
    dest.writeString(text)
  }

  class Creator : Parcelable.Creator<IconItem> {
    override fun createFromParcel(source: Parcel): com.telvaren.onboarding.model.IconItem {
      // Arguments are evaluated left to right, so the three reads follow the write order.
      return com.telvaren.onboarding.model.IconItem(source.readString(), source.readString(),
          source.readString())
    }

    override fun newArray(size: Int): Array<com.telvaren.onboarding.model.IconItem?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    @JvmField final val CREATOR: Parcelable.Creator<IconItem> = Creator()
  }
}
