/*
 * Declares what a part number barcode field exposes over its native object. Its annotations bind
 * it to NativePartNumberBarcode and each property to its native getter.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativePartNumberBarcode
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativePartNumberBarcode::class)
interface PartNumberBarcodeProxy : BarcodeField {
    @NativeImpl
    fun _impl(): NativePartNumberBarcode

    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition

    @ProxyFunction(nativeName = "getName", property = "name")
    override val name: String

    @ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean

    @ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: List<String>

    /**
     * Computed on every read by converting each native symbology setting through
     * BarcodeNativeTypeFactory, so each access returns a new list in the native order.
     */
    override val symbologies: List<SymbologySettings>
        get() = _impl().symbologies.map { BarcodeNativeTypeFactory.convert(it) }
}
