/*
 * Turns a native grid element's main barcode and optional sub barcode into Barcode objects. Each
 * native barcode is looked up in a proxy cache, which is the global one unless another is given.
 * Reading the same native barcode again can then return the cached wrapper instead of a new one.
 * Each getter asks the native element again on every access.
 */
package com.belritra.datacapture.barcode.count.capture.map

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeSpatialGridElement
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

class BarcodeSpatialGridElementProxyAdapter(
    private val _NativeBarcodeSpatialGridElement: NativeBarcodeSpatialGridElement,
    internal val proxyCache: ProxyCache = globalProxyCache
) : BarcodeSpatialGridElementProxy {

    override fun _impl(): NativeBarcodeSpatialGridElement = _NativeBarcodeSpatialGridElement

    override val mainBarcode: Barcode
        get() = _NativeBarcodeSpatialGridElement.mainBarcode().let { nativeBarcode ->
            proxyCache.getOrPut(
                nativeClass = NativeBarcode::class,
                proxyParent = null,
                nativeBarcode,
                { Barcode(nativeBarcode) }
            )
        }

    override val subBarcode: Barcode?
        get() = _NativeBarcodeSpatialGridElement.subBarcode()?.let { nativeBarcode ->
            proxyCache.getOrPut(
                nativeClass = NativeBarcode::class,
                proxyParent = null,
                nativeBarcode,
                { Barcode(nativeBarcode) }
            )
        }

}
