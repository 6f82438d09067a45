/*
 * Declares the label definition contract over NativeLabelDefinition, pairing each Kotlin property
 * with the native getter it reads through ProxyFunction.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelDefinition
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeLabelDefinition::class)
interface LabelDefinitionProxy {
    @ProxyFunction(
        nativeName = "getName",
        property = "name"
    )
    val name: String

    @ProxyFunction(
        nativeName = "getFieldDefinitions",
        property = "fields"
    )
    val fields: List<LabelFieldDefinition>

    /**
     * Builders use this handle to set hidden properties and to add the definition to capture
     * settings.
     */
    @NativeImpl
    fun _impl(): NativeLabelDefinition
}
