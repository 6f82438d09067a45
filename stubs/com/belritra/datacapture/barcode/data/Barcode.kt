// Stand-in for the scanning SDK's Barcode: a decoded barcode's data and symbology.
package com.belritra.datacapture.barcode.data

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

class Barcode(private val impl: NativeBarcode) {
    fun _impl(): NativeBarcode = impl

    val data: String?
        get() = impl.utf8String

    val symbology: Symbology
        get() = impl.symbology

    val rawData: ByteArray
        get() = impl.data
}
