/*
 * Holds a help center screen name and grouping and moves them through an Android Parcel.
 * writeToParcel writes screenName then grouping, and the private constructor reads them back in
 * that order.
 */
package com.instacart.shopper.shopper.help_center

import android.os.Parcel
import android.os.Parcelable

data class ISHelpCenterData(val screenName: String, val grouping: String) : Parcelable {

    /**
     * Set once at construction, for example true for "onboarding_intro".
     */
    val isForOnboarding: Boolean = screenName.startsWith("onboarding")

    override fun toString(): String {
        return "ISHelpCenterData(screenName=$screenName, grouping=$grouping)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenName)
        parcel.writeString(grouping)
    }

    companion object CREATOR : Parcelable.Creator<ISHelpCenterData> {
        override fun createFromParcel(parcel: Parcel): ISHelpCenterData {
            return ISHelpCenterData(parcel)
        }

        override fun newArray(size: Int): Array<ISHelpCenterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null string read from the parcel throws at !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )
}
