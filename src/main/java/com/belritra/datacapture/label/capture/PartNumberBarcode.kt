/*
 * Defines a barcode field for part numbers on a label, with a builder. The builder's build(name)
 * creates a native field and sets the optional flag. It passes on patterns, symbologies and hidden
 * properties only where some were given, then wraps the result. The field object holds no state
 * besides its adapter and reads every property from the native field, so it is read-only once
 * built.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativePartNumberBarcode
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

class PartNumberBarcode internal constructor(impl: NativePartNumberBarcode) : BarcodeField,
    PartNumberBarcodeProxy {

    class PartNumberBarcodeBuilder @JvmOverloads constructor(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder? = null
    ) : BarcodeField.BarcodeFieldBuilder<PartNumberBarcodeBuilder, PartNumberBarcode>(
        labelDefinitionBuilder
    ) {

        override fun getThis(): PartNumberBarcodeBuilder = this

        override fun build(name: String): PartNumberBarcode {
            val builder: NativePartNumberBarcode = NativePartNumberBarcode.create(name)
            builder.isOptional = this.isOptional

            // Empty patterns or symbologies are skipped rather than sent as empty lists, leaving
            // the native defaults in place.
            if (patterns.any()) {
                builder.setPatterns(patterns.toArrayList())
            }
            if (symbologySettings.any()) {
                builder.setSymbologies(symbologySettings.toArrayList())
            }
            // Hidden properties go over as a single JSON string.
            if (this.hiddenProperties.isNotEmpty()) {
                builder.setHiddenProperties(this.hiddenProperties.toJsonString())
            }
            return PartNumberBarcode(builder)
        }
    }

    private val adapter = PartNumberBarcodeProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativePartNumberBarcode = adapter._impl()

    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition =
        adapter._labelFieldDefinitionImpl()

    @ProxyFunction(nativeName = "getName", property = "name")
    override val name: String
        get() = adapter.name

    @ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean
        get() = adapter.isOptional

    @ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: List<String>
        get() = adapter.patterns

    /**
     * Unlike the other properties this one has no annotation. The adapter takes it from the
     * default in PartNumberBarcodeProxy, which converts the native list.
     */
    override val symbologies: List<SymbologySettings>
        get() = adapter.symbologies
}
