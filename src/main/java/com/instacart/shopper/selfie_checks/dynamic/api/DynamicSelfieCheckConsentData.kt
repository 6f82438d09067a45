/*
 * Carries a selfie check consent title, description and disclosure between Android components as a
 * Parcelable. writeToParcel writes the three strings in a fixed order, and Creator reads them back
 * in that same order, so the two must change together.
 */
package com.instacart.shopper.selfie_checks.dynamic.api

import android.os.Parcel
import android.os.Parcelable

data class DynamicSelfieCheckConsentData(
    val title: String,
    val description: String,
    val disclosure: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicSelfieCheckConsentData> = Creator()
    }

    class Creator : Parcelable.Creator<DynamicSelfieCheckConsentData> {
        /**
         * A null string read from the parcel becomes empty, so the non-null properties always get
         * a value.
         */
        override fun createFromParcel(parcel: Parcel) = DynamicSelfieCheckConsentData(
            title = parcel.readString().orEmpty(),
            description = parcel.readString().orEmpty(),
            disclosure = parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<DynamicSelfieCheckConsentData>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(disclosure)
    }
}
