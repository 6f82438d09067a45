/*
 * Pairs a barcode string with an optional type, carried as JSON through Moshi and as a Parcel.
 * Code is written before type, and Creator reads them in that order.
 */
package com.instacart.shopper.omega.state.meta.picking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannedBarcode(
    val code: String,
    val type: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannedBarcode> = Creator()
    }

    class Creator : Parcelable.Creator<ScannedBarcode> {
        /**
         * Code is forced non-null here, while type may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = ScannedBarcode(parcel.readString()!!, parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ScannedBarcode>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(type)
    }
}
