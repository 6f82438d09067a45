/*
 * Describes a button by title, style, optional action and analytics event name, and the JSON keys
 * are the property names as written. Parcelling stores both enums by their name strings, with an
 * int flag placed before the optional action.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Button(
  val buttonTitle: String,
  val buttonStyle: ButtonStyle,
  val buttonAction: ButtonAction? = null,
  val analyticsEventName: String,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(buttonTitle)
    parcel.writeString(buttonStyle.name)
    if (buttonAction == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(buttonAction.name)
    }
    parcel.writeString(analyticsEventName)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Button> {
    override fun createFromParcel(parcel: Parcel): Button {
      return Button(
        parcel.readString()!!,
        enumValueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else enumValueOf<ButtonAction>(parcel.readString()!!),
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Button?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Button> = Creator()
  }
}
