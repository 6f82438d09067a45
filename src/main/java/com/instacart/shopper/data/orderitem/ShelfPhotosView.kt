/*
 * Carries an optional title, subtitle and button overlay, read from JSON by its generated adapter
 * and passed as a Parcelable. Each of the three fields is written to the parcel as an int flag, 0
 * for null or 1 for present, followed by the value only when it is present. The Parcel constructor
 * reads them back as title, subtitle, button overlay, matching the order writeToParcel uses.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfPhotosView(
  @Json(name = "title")
  val title: IDSTextEntity?,

  @Json(name = "subtitle")
  val subtitle: IDSTextEntity?,

  @Json(name = "button_overlay")
  val buttonOverlay: ButtonOverlay?
): Parcelable {
  /**
   * Title and subtitle are rebuilt through the creator that parcelableCreator finds for
   * IDSTextEntity, while buttonOverlay uses its CREATOR directly; each expects the layout its own
   * writeToParcel produced.
   */
  constructor(parcel: Parcel) : this(
            title = if (parcel.readInt() == 0) null else parcelableCreator<IDSTextEntity>().createFromParcel(parcel),
            subtitle = if (parcel.readInt() == 0) null else parcelableCreator<IDSTextEntity>().createFromParcel(parcel),
            buttonOverlay =  if (parcel.readInt() == 0) null else ButtonOverlay.CREATOR.createFromParcel(parcel)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (title == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      title.writeToParcel(parcel, flags)
    }
    if (subtitle == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      subtitle.writeToParcel(parcel, flags)
    }
    if (buttonOverlay == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      buttonOverlay.writeToParcel(parcel, flags)
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ShelfPhotosView> {
    override fun createFromParcel(parcel: Parcel): ShelfPhotosView {
      return ShelfPhotosView(parcel)
    }

    override fun newArray(size: Int): Array<ShelfPhotosView?> {
      return arrayOfNulls(size)
    }
  }

}
