// Stand-in for the scanning SDK's generated TargetBarcodeProxy and its adapter: they read a target
// barcode's data and quantity from its native object.
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeTargetBarcode

interface TargetBarcodeProxy {
    fun _impl(): NativeTargetBarcode

    val data: String

    val quantity: Int
}

internal class TargetBarcodeProxyAdapter(private val impl: NativeTargetBarcode) : TargetBarcodeProxy {
    override fun _impl(): NativeTargetBarcode = impl

    override val data: String
        get() = impl.data

    override val quantity: Int
        get() = impl.quantity
}
