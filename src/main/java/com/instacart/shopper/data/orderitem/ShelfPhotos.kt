/*
 * Pairs an optional shelf photos view with an optional embedded shelf image, parsed by its
 * generated Moshi adapter and passed as a Parcelable. In the parcel, each nullable child is
 * preceded by an int flag, 0 for null and 1 for present. The Parcel constructor reads flags and
 * children in the same order writeToParcel writes them.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfPhotos(
  @Json(name = "view")
  val view: ShelfPhotosView?,

  @Json(name = "embedded_shelf_image")
  val embeddedShelfImage: EmbeddedShelfImage?
): Parcelable {
  /**
   * Arguments are evaluated left to right, so the first flag and the view are consumed before the
   * second flag is read.
   */
  constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ShelfPhotosView.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else EmbeddedShelfImage.CREATOR.createFromParcel(parcel)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (view == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      view.writeToParcel(parcel, flags)
    }
    if (embeddedShelfImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      embeddedShelfImage.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ShelfPhotos> {
    override fun createFromParcel(parcel: Parcel): ShelfPhotos {
      return ShelfPhotos(parcel)
    }

    override fun newArray(size: Int): Array<ShelfPhotos?> {
      return arrayOfNulls(size)
    }
  }

}
