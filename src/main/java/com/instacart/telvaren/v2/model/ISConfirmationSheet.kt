/*
 * Holds the title, description and two button labels of a confirmation sheet, plus a flag for the
 * primary button. It moves as JSON under its @Json names and between Android components as a
 * Parcel.
 */
package com.instacart.telvaren.v2.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISConfirmationSheet(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "primary_button_title") val primaryButtonTitle: String,
    @Json(name = "secondary_button_title") val secondaryButtonTitle: String,
    @Json(name = "is_primary_button_detrimental") val isPrimaryButtonDetrimental: Boolean
    ) : Serializable, Parcelable {

  /**
   * Fields are read in exactly the order writeToParcel writes them, and a null string read here
   * throws.
   */
  constructor(parcel: Parcel) : this(
      title = parcel.readString()!!,
      description = parcel.readString()!!,
      primaryButtonTitle = parcel.readString()!!,
      secondaryButtonTitle = parcel.readString()!!,
      isPrimaryButtonDetrimental = parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(description)
    parcel.writeString(primaryButtonTitle)
    parcel.writeString(secondaryButtonTitle)
    // The Boolean travels as an int, 1 for true and 0 for false, and any nonzero value reads back
    // as true.
    parcel.writeInt(if (isPrimaryButtonDetrimental) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
   * expects.
   */
  companion object CREATOR : Parcelable.Creator<ISConfirmationSheet> {
    override fun createFromParcel(parcel: Parcel): ISConfirmationSheet {
      return ISConfirmationSheet(parcel)
    }

    override fun newArray(size: Int): Array<ISConfirmationSheet?> {
      return arrayOfNulls(size)
    }
  }
}
