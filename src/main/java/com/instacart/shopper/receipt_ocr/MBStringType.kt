package com.instacart.shopper.receipt_ocr

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBStringType(
    val value: String?,
    val confidence: Float?
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Each field is an int presence flag, 0 for null and 1 otherwise, followed by its value only
    // when present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (value == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(value)
        }
        if (confidence == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(confidence)
        }
    }

    // Android finds the creator through a static field named CREATOR, and the companion's name
    // supplies it.
    companion object CREATOR : Parcelable.Creator<MBStringType> {
        override fun createFromParcel(parcel: Parcel): MBStringType {
            return MBStringType(
                if (parcel.readInt() != 0) parcel.readString() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null)
        }

        override fun newArray(size: Int): Array<MBStringType?> {
            return arrayOfNulls(size)
        }
    }
}
