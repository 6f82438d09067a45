/*
 * Backs a WeightTextProxy with a NativeWeightText; WeightText delegates its proxy members to an
 * instance of this class, and name, patterns and the optional flag are fetched from the native
 * object on every read, so they reflect its current state.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativeWeightText
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class WeightTextProxyAdapter(
    private val nativeText: NativeWeightText,
    internal val proxyCache: ProxyCache = globalProxyCache
) : WeightTextProxy {

    /**
     * Computed once here, so _labelFieldDefinitionImpl hands back the same object each time.
     */
    private val labelFieldDefinition: NativeLabelFieldDefinition = nativeText.asLabelFieldDefinition()

    override fun _impl(): NativeWeightText {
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
