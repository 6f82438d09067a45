/*
 * Wraps a native target barcode, which is a data string plus an expected quantity. Both values are
 * read through the proxy adapter on each access, not stored in this class. The static create
 * builds the native object directly, because the constructor is internal.
 */
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeTargetBarcode
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@Mockable
class TargetBarcode internal constructor(impl: NativeTargetBarcode) : TargetBarcodeProxy {

    private val proxy = TargetBarcodeProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeTargetBarcode = proxy._impl()

    @get:ProxyFunction
    override val data: String
        get() = proxy.data

    @get:ProxyFunction
    override val quantity: Int
        get() = proxy.quantity

    companion object {
        @JvmStatic
        fun create(data: String, quantity: Int): TargetBarcode =
            TargetBarcode(NativeTargetBarcode.create(data, quantity))
    }
}
