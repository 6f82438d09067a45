/*
 * Declares what a packing date text field exposes over its native object: the native handles, the
 * read-only name, optional flag and patterns, and a writable date format. The annotations tie the
 * interface to NativePackingDateText and each property to the native getter it reads.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.data.LabelDateFormat
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativePackingDateText
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativePackingDateText::class)
interface PackingDateTextProxy : TextField {
    @NativeImpl
    fun _impl(): NativePackingDateText

    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition

    @ProxyFunction(nativeName = "getName", property = "name")
    override val name: String

    @ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean

    @ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: List<String>

    @ProxyFunction(property = "labelDateFormat")
    var labelDateFormat: LabelDateFormat
}
