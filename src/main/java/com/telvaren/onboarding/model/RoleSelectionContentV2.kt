/*
 * Holds the content for both role options and the name of the role to start with, and passes it
 * through Parcels. Each of fss and iss is written as a 0/1 presence flag, followed, when the flag
 * is 1, by that RoleContentDataV2's own parcel fields. createFromParcel reads fss, then iss, then
 * defaultRole, matching the write order.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleSelectionContentV2(
  @Json(name = "fss") val fss: RoleContentDataV2?,
  @Json(name = "iss") val iss: RoleContentDataV2?,
  @Json(name = "default_role") val defaultRole: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The flag lets a null role survive the round trip; without it, createFromParcel could not
    // tell whether RoleContentDataV2 fields follow.
    if (fss == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      fss.writeToParcel(parcel, flags)
    }
    if (iss == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      iss.writeToParcel(parcel, flags)
    }
    parcel.writeString(defaultRole)
  }

  companion object CREATOR : Parcelable.Creator<RoleSelectionContentV2> {
    override fun createFromParcel(parcel: Parcel): RoleSelectionContentV2 {
      return RoleSelectionContentV2(
        fss = if (parcel.readInt() != 0) {
          RoleContentDataV2.CREATOR.createFromParcel(parcel)
        } else {
          null
        },
        iss = if (parcel.readInt() != 0) {
          RoleContentDataV2.CREATOR.createFromParcel(parcel)
        } else {
          null
        },
        defaultRole = parcel.readString().orEmpty()
      )
    }

    override fun newArray(size: Int): Array<RoleSelectionContentV2?> {
      return arrayOfNulls(size)
    }
  }
}
