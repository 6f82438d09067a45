/*
 * Implements PartNumberBarcodeProxy over a wrapped NativePartNumberBarcode. It reads each property
 * from the native object on demand and keeps symbologies from the interface default.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativePartNumberBarcode
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

class PartNumberBarcodeProxyAdapter internal constructor(
    private val _NativePartNumberBarcode: NativePartNumberBarcode,
    internal val proxyCache: ProxyCache = getGlobalProxyCache(),
) : PartNumberBarcodeProxy {
    /**
     * Obtained once when the adapter is built, so _labelFieldDefinitionImpl always hands back the
     * same native definition.
     */
    private val labelFieldDefinition: NativeLabelFieldDefinition =
        _NativePartNumberBarcode.asLabelFieldDefinition()

    /**
     * Returns the wrapped object itself, which the field class exposes as its native handle.
     */
    override fun _impl(): NativePartNumberBarcode = _NativePartNumberBarcode

    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition = labelFieldDefinition

    override val name: String
        get() = _NativePartNumberBarcode.name

    override val isOptional: Boolean
        get() = _NativePartNumberBarcode.isOptional

    override val patterns: List<String>
        get() = _NativePartNumberBarcode.patterns
}
