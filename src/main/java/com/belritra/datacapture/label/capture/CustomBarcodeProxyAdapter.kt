/*
 * Implements the custom barcode proxy by reading directly from the native object it holds. Name,
 * patterns and isOptional are fetched anew on every access, while the label field definition view
 * is obtained once.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeCustomBarcode
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class CustomBarcodeProxyAdapter constructor(
    private val _NativeCustomBarcode: NativeCustomBarcode,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : CustomBarcodeProxy {

    /**
     * Computed at construction, so every call to _labelFieldDefinitionImpl returns this same
     * object.
     */
    private val labelFieldDefinition: NativeLabelFieldDefinition =
        _NativeCustomBarcode.asLabelFieldDefinition()

    override fun _impl(): NativeCustomBarcode = _NativeCustomBarcode

    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition = labelFieldDefinition

    override val name: String
        get() = _NativeCustomBarcode.name

    override val patterns: List<String>
        get() = _NativeCustomBarcode.patterns

    override val isOptional: Boolean
        get() = _NativeCustomBarcode.isOptional
}
