/*
 * Carries a selfie-check session's URL and reference id and writes them to a Parcel as two
 * strings. Writing and reading both use the same order, url first.
 */
package com.instacart.shopper.selfie_checks.dynamic.api

import android.os.Parcel
import android.os.Parcelable

data class DynamicSelfieCheckSession(
    val url: String,
    val referenceId: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicSelfieCheckSession> {
            override fun createFromParcel(parcel: Parcel): DynamicSelfieCheckSession {
                // Both reads use !!, so a null string at either position throws instead of
                // producing an empty field.
                return DynamicSelfieCheckSession(
                    url = parcel.readString()!!,
                    referenceId = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<DynamicSelfieCheckSession?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(referenceId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
