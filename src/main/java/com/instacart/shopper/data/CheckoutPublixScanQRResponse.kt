/*
 * Carries the result of a QR code scan, possibly chaining an earlier response, and lets Android
 * pass it as a Parcel: fields are written in a fixed order that the creator reads back in that
 * same order.
 */
package com.instacart.shopper.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutPublixScanQRResponse(
    val qrCode: String?,
    val processed: Boolean = false,
    val firstScan: Boolean = true,
    val previousQRResponse: CheckoutPublixScanQRResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrCode)
        parcel.writeInt(if(processed) 1 else 0)
        parcel.writeInt(if(firstScan) 1 else 0)
        // A marker precedes the nested response so the reader knows whether to recurse; each
        // response in a chain writes one marker, 1 for all but the last, which writes 0.
        if (previousQRResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previousQRResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutPublixScanQRResponse> {
        override fun createFromParcel(parcel: Parcel): CheckoutPublixScanQRResponse {
            return CheckoutPublixScanQRResponse(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                // A leading 0 marks an absent nested response
                if (parcel.readInt() == 0) null else createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CheckoutPublixScanQRResponse?> {
            return arrayOfNulls(size)
        }
    }
}
