package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativeWeightText
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Members marked here are backed by the native weight text. WeightTextProxyAdapter implements them
 * by forwarding each call.
 */
@ProxyAdapter(NativeWeightText::class)
interface WeightTextProxy : TextField {

    /**
     * Returns the native weight text this field wraps.
     */
    @NativeImpl
    fun _impl(): NativeWeightText

    /**
     * Returns the native object used when this field is handled as a generic label field.
     */
    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition

    @get:ProxyFunction(nativeName = "getName", property = "name")
    override val name: String

    /**
     * A list of patterns used to check that text matches what is expected for the field (for
     * example that a price field starts with a currency symbol).
     */
    @get:ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: MutableList<String>

    /**
     * Tells if the field is marked as optional.
     */
    @get:ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean
}
