/*
 * Holds a bin id and a cart position, mapped to the JSON keys bin_id and cart_position. It
 * flattens both strings into a Parcel in that order, and the Creator reads them back in the same
 * order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BinAssignment(
  @Json(name = "bin_id") val binId: String,
  @Json(name = "cart_position") val cartPosition: String
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(binId)
    dest.writeString(cartPosition)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<BinAssignment> {
    override fun createFromParcel(parcel: Parcel): BinAssignment {
      // Reads must follow writeToParcel's order: binId first, then cartPosition.
      return BinAssignment(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<BinAssignment?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BinAssignment> = Creator()
  }
}
