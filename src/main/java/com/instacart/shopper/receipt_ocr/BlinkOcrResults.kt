/*
 * Moves an OCR receipt result, its image URIs and an optional CPU power index between Android
 * components through hand-written Parcelable code. writeToParcel and createFromParcel must use the
 * same field order: the result, the image count, each URI, and then a presence flag ahead of the
 * optional float.
 */
package com.instacart.shopper.receipt_ocr

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class BlinkOcrResults(
    val result: ReceiptOcrResult,
    val imagePaths: List<Uri>,
    val ocrCpuPowerIndex: Float?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(result, flags)
        parcel.writeInt(imagePaths.size)
        imagePaths.forEach { parcel.writeParcelable(it, flags) }

        // Parcel has no nullable float, so an int flag of 0 or 1 records whether a float follows.
        // For example, null writes only 0, and the reader then returns null without reading a
        // float.
        if (ocrCpuPowerIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ocrCpuPowerIndex)
        }
    }

    companion object CREATOR : Parcelable.Creator<BlinkOcrResults> {
        override fun createFromParcel(parcel: Parcel): BlinkOcrResults {
            val result = parcel.readParcelable<ReceiptOcrResult>(BlinkOcrResults::class.java.classLoader)!!
            val imagePaths = mutableListOf<Uri>().apply {
                // The count written ahead of the URIs sets how many are read back.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<Uri>(BlinkOcrResults::class.java.classLoader)!!)
                }
            }
            val ocrCpuPowerIndex = if (parcel.readInt() == 0) null else parcel.readFloat()

            return BlinkOcrResults(result = result, imagePaths = imagePaths, ocrCpuPowerIndex = ocrCpuPowerIndex)
        }

        override fun newArray(size: Int): Array<BlinkOcrResults?> = arrayOfNulls(size)
    }
}
