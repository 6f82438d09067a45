/*
 * Implements the custom text proxy by reading directly from the native object it holds. Name,
 * patterns and isOptional are fetched anew on every access, while the label field definition view
 * is obtained once.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeCustomText
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class CustomTextProxyAdapter constructor(
    private val _NativeCustomText: NativeCustomText,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : CustomTextProxy {

    /**
     * Computed at construction, so every call to _labelFieldDefinitionImpl returns this same
     * object.
     */
    private val labelFieldDefinition: NativeLabelFieldDefinition =
        _NativeCustomText.asLabelFieldDefinition()

    override fun _impl(): NativeCustomText = _NativeCustomText

    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition = labelFieldDefinition

    override val name: String
        get() = _NativeCustomText.name

    override val patterns: List<String>
        get() = _NativeCustomText.patterns

    override val isOptional: Boolean
        get() = _NativeCustomText.isOptional
}
