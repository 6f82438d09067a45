/*
 * Describes the native-backed surface of a custom barcode field. Its annotations name the native
 * getter behind each property.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.label.internal.module.capture.NativeCustomBarcode
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeCustomBarcode::class)
interface CustomBarcodeProxy : BarcodeField {

    @NativeImpl
    fun _impl(): NativeCustomBarcode

    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition

    @get:ProxyFunction(nativeName = "getName", property = "name")
    override val name: String

    @get:ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: List<String>

    /**
     * The only member with a body. It maps each native symbology setting to the public
     * SymbologySettings type through BarcodeNativeTypeFactory, building a new list on every read.
     */
    override val symbologies: List<SymbologySettings>
        get() = _impl().symbologies.map { BarcodeNativeTypeFactory.convert(it) }

    @get:ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean
}
