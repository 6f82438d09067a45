/*
 * Wraps a NativeUnitPriceText so it can serve as a UnitPriceTextProxy: the native object and its
 * label field definition view are returned as they are, while name, patterns and the optional flag
 * are read from the native object on each access rather than stored here.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativeUnitPriceText
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class UnitPriceTextProxyAdapter(
    private val nativeText: NativeUnitPriceText,
    internal val proxyCache: ProxyCache = globalProxyCache
) : UnitPriceTextProxy {

    /**
     * Converted once at construction, so every call to _labelFieldDefinitionImpl returns this same
     * object.
     */
    private val labelFieldDefinition: NativeLabelFieldDefinition = nativeText.asLabelFieldDefinition()

    override fun _impl(): NativeUnitPriceText {
        return nativeText
    }

    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition {
        return labelFieldDefinition
    }

    override val name: String
        get() = nativeText.getName()

    override val patterns: MutableList<String>
        get() = nativeText.getPatterns()

    override val isOptional: Boolean
        get() = nativeText.isOptional()
}
