/*
 * Implements PackingDateTextProxy by reading straight from a wrapped NativePackingDateText, using
 * a proxy cache to map native date formats back to their Kotlin wrappers.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.data.LabelDateFormat
import com.belritra.datacapture.label.internal.module.capture.NativeLabelDateFormat
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativePackingDateText
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

class PackingDateTextProxyAdapter internal constructor(
    private val _NativePackingDateText: NativePackingDateText,
    internal val proxyCache: ProxyCache = getGlobalProxyCache(),
) : PackingDateTextProxy {
    /**
     * Converted once at construction, so every call returns the same definition object.
     */
    private val labelFieldDefinition: NativeLabelFieldDefinition =
        _NativePackingDateText.asLabelFieldDefinition()

    override fun _impl(): NativePackingDateText = _NativePackingDateText

    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition = labelFieldDefinition

    override val name: String
        get() = _NativePackingDateText.name

    override val isOptional: Boolean
        get() = _NativePackingDateText.isOptional

    override val patterns: List<String>
        get() = _NativePackingDateText.patterns

    override var labelDateFormat: LabelDateFormat
        get() {
            val nativeFormat = _NativePackingDateText.labelDateFormat
            // The native format is looked up in the cache rather than wrapped anew, so a format
            // set through the setter comes back as the same instance.
            return proxyCache.require(NativeLabelDateFormat::class, null, nativeFormat) as LabelDateFormat
        }
        set(value) {
            val nativeFormat = value._impl()
            // Registered before the native assignment so that a later read finds this wrapper.
            proxyCache.put(NativeLabelDateFormat::class, null, nativeFormat, value)
            _NativePackingDateText.labelDateFormat = nativeFormat
        }
}
