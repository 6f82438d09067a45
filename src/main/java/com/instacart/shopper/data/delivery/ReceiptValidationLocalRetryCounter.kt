/*
 * Parcelable, Moshi-serializable holder of a retry count that defaults to 0; its parcel carries
 * just that one int.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptValidationLocalRetryCounter(val tryCounter: Int = 0) : Parcelable {
    
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(tryCounter)
    }
    
    override fun describeContents() = 0
    
    /**
     * Named CREATOR so Android finds it as the static Parcelable creator; it reads the int back in
     * the same order writeToParcel wrote it.
     */
    companion object CREATOR : Parcelable.Creator<ReceiptValidationLocalRetryCounter> {
        override fun createFromParcel(parcel: Parcel) = ReceiptValidationLocalRetryCounter(
                parcel.readInt()
        )
        
        override fun newArray(size: Int): Array<ReceiptValidationLocalRetryCounter?> {
            return arrayOfNulls(size)
        }
    }
}
