/*
 * Wraps a native custom barcode field and supplies a builder that assembles one. Reads go through
 * a proxy adapter that holds the native object, so each property reflects the native state when it
 * is read. In build, the builder creates the native field from the name and symbology settings. It
 * then copies over only the optional values that were actually given, leaving the native defaults
 * in place otherwise.
 */
package com.belritra.datacapture.label.capture

import android.graphics.RectF
import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.sdk.extensions.orEmpty
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.label.internal.module.capture.NativeCustomBarcode
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

class CustomBarcode internal constructor(
    impl: NativeCustomBarcode
) : BarcodeField, CustomBarcodeProxy {

    private val proxyAdapter: CustomBarcodeProxyAdapter = CustomBarcodeProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeCustomBarcode = proxyAdapter._impl()

    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition =
        proxyAdapter._labelFieldDefinitionImpl()

    /**
     * A null native list is returned as an empty list.
     */
    val dataTypePatterns: List<String>
        get() = _impl().dataTypePatterns.orEmpty()

    /**
     * Wraps the native location in a new LabelFieldLocation on each read, and is null when the
     * native field has none.
     */
    val location: LabelFieldLocation?
        get() = _impl().location?.let { LabelFieldLocation(it) }

    @get:ProxyFunction(nativeName = "getName", property = "name")
    override val name: String
        get() = proxyAdapter.name

    @get:ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: List<String>
        get() = proxyAdapter.patterns

    /**
     * Resolved by the default body in CustomBarcodeProxy, which converts every native symbology
     * setting on each read.
     */
    override val symbologies: List<SymbologySettings>
        get() = proxyAdapter.symbologies

    @get:ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean
        get() = proxyAdapter.isOptional

    class CustomBarcodeBuilder @JvmOverloads constructor(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder? = null
    ) : BarcodeField.BarcodeFieldBuilder<CustomBarcodeBuilder, CustomBarcode>(
        labelDefinitionBuilder
    ) {

        /**
         * Null means no data type patterns were given, so build leaves the native ones untouched;
         * an empty iterable is still passed on.
         */
        private var dataTypePatterns: Iterable<String>? = null

        var location: LabelFieldLocation? = null

        override fun getThis(): CustomBarcodeBuilder = this

        // Builder values are qualified, since the native barcode has properties of the same names.
        override fun build(name: String): CustomBarcode {
            return CustomBarcode(
                NativeCustomBarcode.create(name, symbologySettings.toArrayList()).apply {
                    isOptional = this@CustomBarcodeBuilder.isOptional
                    // An empty pattern list is skipped rather than sent, so the native default
                    // stays in place.
                    if (this@CustomBarcodeBuilder.patterns.any()) {
                        patterns = this@CustomBarcodeBuilder.patterns.toArrayList()
                    }
                    this@CustomBarcodeBuilder.location?.let { setLocation(it._impl()) }
                    this@CustomBarcodeBuilder.dataTypePatterns?.let {
                        setDataTypePatterns(it.toArrayList())
                    }
                    // Hidden properties are serialized to a JSON string and sent only when there
                    // is at least one.
                    if (this@CustomBarcodeBuilder.hiddenProperties.isNotEmpty()) {
                        setHiddenProperties(this@CustomBarcodeBuilder.hiddenProperties.toJsonString())
                    }
                }
            )
        }

        /**
         * The array is copied with toList, so later changes to it do not affect the builder.
         */
        fun setDataTypePatterns(vararg dataTypePatterns: String): CustomBarcodeBuilder = apply {
            setDataTypePatterns(dataTypePatterns.toList())
        }

        /**
         * Stores the regex source string as the single data type pattern, replacing any earlier
         * list.
         */
        fun setDataTypePattern(dataTypePattern: Regex): CustomBarcodeBuilder {
            return setDataTypePatterns(dataTypePattern.pattern)
        }

        /**
         * Stores the iterable itself and copies it into an ArrayList only at build, so changes
         * made to it before build are picked up.
         */
        fun setDataTypePatterns(dataTypePatterns: Iterable<String>): CustomBarcodeBuilder = apply {
            this.dataTypePatterns = dataTypePatterns
        }

        /**
         * Every setLocation overload writes the same value, so the last call wins.
         */
        fun setLocation(location: LabelFieldLocation): CustomBarcodeBuilder = apply {
            this.location = location
        }

        fun setLocation(location: Rect): CustomBarcodeBuilder = apply {
            this.location = LabelFieldLocation.of(location)
        }

        fun setLocation(location: RectF): CustomBarcodeBuilder = apply {
            this.location = LabelFieldLocation.of(location)
        }

        fun setLocation(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ): CustomBarcodeBuilder = apply {
            this.location = LabelFieldLocation.of(left, top, right, bottom)
        }
    }
}
