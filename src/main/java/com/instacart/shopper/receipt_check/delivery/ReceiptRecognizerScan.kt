/*
 * Pairs a receipt scan with an optional recognizer result so the pair can be passed in a Parcel;
 * writeToParcel writes the scan and then the result, and CREATOR reads them back in that same
 * order.
 */
package com.instacart.shopper.receipt_check.delivery

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.delivery.receipt.ReceiptScan
import com.instacart.shopper.receipt_ocr.MBRecognizerResult

data class ReceiptRecognizerScan(
    val scan: ReceiptScan,
    val recognizerResult: MBRecognizerResult?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptRecognizerScan> =
            object : Parcelable.Creator<ReceiptRecognizerScan> {
                // Reads fields in the order writeToParcel writes them; the !! relies on scan never
                // having been written as null.
                override fun createFromParcel(source: Parcel) = ReceiptRecognizerScan(
                    source.readParcelable<ReceiptScan>(ReceiptRecognizerScan::class.java.classLoader)!!,
                    source.readParcelable<MBRecognizerResult>(ReceiptRecognizerScan::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<ReceiptRecognizerScan>(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(scan, flags)
        dest.writeParcelable(recognizerResult, flags)
    }
}
