package com.belritra.datacapture.label.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.label.internal.module.capture.NativeImeiTwoBarcode
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Every member reads from the wrapped NativeImeiTwoBarcode; ImeiTwoBarcodeProxyAdapter implements
 * it.
 */
@ProxyAdapter(NativeImeiTwoBarcode::class)
interface ImeiTwoBarcodeProxy : BarcodeField {

    /**
     * The wrapped native object. symbologies reads from it and builds a new converted list on
     * every access.
     */
    @NativeImpl
    fun _impl(): NativeImeiTwoBarcode

    /**
     * The field definition view of the same native object, which BarcodeField requires.
     */
    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition

    /**
     * Gets the name of this field.
     *
     * @return The name of this field.
     */
    @get:ProxyFunction(nativeName = "getName", property = "name")
    override val name: String

    /**
     * The patterns of this field.
     */
    @get:ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: List<String>

    /**
     * Gets the symbology settings of this field.
     *
     * @return The symbology settings of this field.
     */
    override val symbologies: List<SymbologySettings>
        get() = _impl().getSymbologies().map(BarcodeNativeTypeFactory::convert)

    /**
     * Gets the flag that indicates whether this field is optional.
     *
     * @return `True` if the field is optional, `False` otherwise.
     */
    @get:ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean
}
