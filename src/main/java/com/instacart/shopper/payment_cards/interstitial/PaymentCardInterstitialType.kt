/*
 * Lists the three interstitial kinds. Each is parcelled as its name and restored with valueOf.
 */
package com.instacart.shopper.payment_cards.interstitial

import android.os.Parcel
import android.os.Parcelable

enum class PaymentCardInterstitialType: Parcelable {
    VIRTUAL_COMPLETE,
    REORDER_INTRO,
    ACTIVATE_INTRO;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCardInterstitialType> {
        override fun createFromParcel(parcel: Parcel): PaymentCardInterstitialType {
            // A null string makes !! throw, and an unknown name makes valueOf throw.
            return PaymentCardInterstitialType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentCardInterstitialType?> {
            return arrayOfNulls(size)
        }
    }

}
