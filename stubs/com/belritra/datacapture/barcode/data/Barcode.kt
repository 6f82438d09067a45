// Stand-in for the scanning SDK's Barcode: a decoded barcode's data and symbology.
package com.belritra.datacapture.barcode.data

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

// The global id keys a barcode across a count; the SDK gives one to each barcode it tracks, and a
// barcode it never tracked has -1.
class Barcode @JvmOverloads constructor(private val impl: NativeBarcode, val globalId: Int = -1) {
    fun _impl(): NativeBarcode = impl

    val data: String?
        get() = impl.utf8String

    val symbology: Symbology
        get() = impl.symbology

    val rawData: ByteArray
        get() = impl.data
}
