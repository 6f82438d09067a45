/*
 * Implements the encoder contract by delegating to a lazily created BarcodeImageEncoderImpl,
 * always passing Color.BLACK, so set modules are drawn black on a white background.
 */
package com.instacart.shopper.scan.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints

class BarcodeImageEncoderWrapper : BarcodeImageEncoder {
    private val util by lazy { BarcodeImageEncoderImpl() }
    override fun encodeAsBitmap(
        width: Int,
        height: Int,
        encoding: BarcodeEncoding,
        hints: BarcodeEncodingHints?,
        barcode: String?,
    ): Bitmap? {
        return util.encodeAsBitmap(width, height, Color.BLACK, encoding, hints, barcode)
    }
}
