/*
 * Wraps a native IMEI-two barcode field and reads its name, patterns and optional flag from the
 * native object on each access, with no local copies. It hands out both the native object and its
 * label-field-definition view.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeImeiTwoBarcode
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class ImeiTwoBarcodeProxyAdapter(
    _NativeImeiTwoBarcode: NativeImeiTwoBarcode,
    /**
     * The proxy cache.
     */
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : ImeiTwoBarcodeProxy {

    private val impl: NativeImeiTwoBarcode = _NativeImeiTwoBarcode

    override fun _impl(): NativeImeiTwoBarcode = impl

    /**
     * Returns the view built once by asLabelFieldDefinition at construction, so every call gives
     * back the same object.
     */
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition = labelFieldDefinition

    /**
     * The field definition.
     */
    private val labelFieldDefinition: NativeLabelFieldDefinition = impl.asLabelFieldDefinition()

    /**
     * Gets the name of this field.
     *
     * @return The name of this field.
     */
    override val name: String
        get() = impl.getName()

    /**
     * The patterns of this field.
     */
    override val patterns: List<@JvmSuppressWildcards String>
        get() = impl.getPatterns()

    /**
     * Symbologies are not overridden here, so the interface's default getter converts the result
     * of _impl().getSymbologies().
     */
    override val isOptional: Boolean
        get() = impl.isOptional()
}
