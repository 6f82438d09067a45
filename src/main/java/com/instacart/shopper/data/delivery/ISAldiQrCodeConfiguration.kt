/*
 * Holds three QR code settings read from JSON: a unit count limit that defaults to -1, and
 * optional separator and terminator strings. It also carries them between Android components as a
 * Parcelable. The parcel is written and read field by field in one fixed order, so writeToParcel
 * and the creator must change together.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISAldiQrCodeConfiguration constructor(
        @Json(name = "unit_count_limit")
        val unitCountLimit: Int = -1,
        @Json(name = "separator")
        val separator: String? = null,
        @Json(name = "terminator")
        val terminator: String? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(unitCountLimit)
            writeString(separator)
            writeString(terminator)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ISAldiQrCodeConfiguration> {
            override fun createFromParcel(parcel: Parcel): ISAldiQrCodeConfiguration {
                // Reads the fields back in the order writeToParcel wrote them: the int first, then
                // separator, then terminator.
                return ISAldiQrCodeConfiguration(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<out ISAldiQrCodeConfiguration?> {
                return arrayOfNulls(size)
            }

        }
    }
}
