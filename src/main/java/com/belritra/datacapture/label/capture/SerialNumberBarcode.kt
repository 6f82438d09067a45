package com.belritra.datacapture.label.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativeSerialNumberBarcode
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Public field wrapping a native serial number barcode. Every getter forwards to the adapter, so
 * values always come from the native object.
 */
class SerialNumberBarcode internal constructor(impl: NativeSerialNumberBarcode) :
    BarcodeField,
    SerialNumberBarcodeProxy {

    private val proxyAdapter = SerialNumberBarcodeProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeSerialNumberBarcode {
        return proxyAdapter._impl()
    }

    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition {
        return proxyAdapter._labelFieldDefinitionImpl()
    }

    @ProxyFunction(nativeName = "getName", property = "name")
    override fun getName(): String {
        return proxyAdapter.getName()
    }

    @ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override fun getPatterns(): List<String> {
        return proxyAdapter.getPatterns()
    }

    /**
     * This has no ProxyFunction mapping. It uses the interface default, which converts each native
     * symbology entry.
     */
    override fun getSymbologies(): List<SymbologySettings> {
        return proxyAdapter.getSymbologies()
    }

    @ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override fun isOptional(): Boolean {
        return proxyAdapter.isOptional()
    }
    class SerialNumberBarcodeBuilder @JvmOverloads constructor(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder? = null,
    ) :
        BarcodeField.BarcodeFieldBuilder<SerialNumberBarcodeBuilder, SerialNumberBarcode>(labelDefinitionBuilder) {

        override fun getThis(): SerialNumberBarcodeBuilder {
            return this
        }

        /**
         * Optional is always written, even when false. Other settings are written only when the
         * builder holds some, so the native defaults stay otherwise.
         */
        override fun build(name: String): SerialNumberBarcode {
            val serialNumberBarcode = NativeSerialNumberBarcode.create(name)

            serialNumberBarcode.setOptional(isOptional)

            if (patterns.any()) serialNumberBarcode.setPatterns(toArrayList(patterns))
            if (symbologySettings.any()) serialNumberBarcode.setSymbologies(toArrayList(symbologySettings))
            if (hiddenProperties.isNotEmpty()) {
                // Hidden properties go over as one JSON string rather than one call per entry.
                serialNumberBarcode.setHiddenProperties(toJsonString(hiddenProperties))
            }
            return SerialNumberBarcode(serialNumberBarcode)
        }
    }
}
