/*
 * Declares the contract for turning a barcode string in a given encoding into a bitmap, with a
 * default 500 by 500 size.
 */
package com.instacart.shopper.scan.barcode

import android.graphics.Bitmap
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints

interface BarcodeImageEncoder {
    fun encodeAsBitmap(
        width: Int = 500,
        height: Int = 500,
        encoding: BarcodeEncoding,
        hints: BarcodeEncodingHints?,
        barcode: String?,
    ): Bitmap?
}
