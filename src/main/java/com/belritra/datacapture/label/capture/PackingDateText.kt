/*
 * Defines a text field for packing dates on a label, together with its builder. The builder
 * collects several settings: the optional flag, patterns, data type patterns or a reset of them, a
 * date format and hidden properties. build(name) then creates a native field, copies onto it only
 * the settings that were given, and wraps it. The resulting object keeps no copies of its own and
 * reads every value back from the native field through PackingDateTextProxyAdapter. Only
 * labelDateFormat can be changed after building.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.label.data.LabelDateFormat
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativePackingDateText
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

class PackingDateText internal constructor(impl: NativePackingDateText) : TextField,
    PackingDateTextProxy {

    class PackingDateTextBuilder @JvmOverloads constructor(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder? = null
    ) : TextField.TextFieldBuilder<PackingDateTextBuilder, PackingDateText>(
        labelDefinitionBuilder
    ) {

        /**
         * Resets the data type patterns of the field.
         */
        fun resetDataTypePatterns(): PackingDateTextBuilder {
            // In build this flag wins over any stored patterns, and no setter clears it. Once
            // reset is called, later setDataTypePatterns calls have no effect on the built field.
            dataTypePatternsReset = true
            return this
        }

        /**
         * Sets the data type patterns of the field.
         */
        fun setDataTypePatterns(dataTypePatterns: Iterable<String>): PackingDateTextBuilder {
            // Replaces rather than appends, so the last call wins; the iterable is kept as given
            // and only copied to a list in build.
            this.dataTypePatterns = dataTypePatterns
            return this
        }

        /**
         * Sets the data type patterns of the field.
         */
        fun setDataTypePatterns(vararg dataTypePatterns: String): PackingDateTextBuilder {
            setDataTypePatterns(dataTypePatterns.toList())
            return this
        }

        /**
         * Sets a single data type pattern of the field.
         */
        fun setDataTypePattern(dataTypePattern: Regex): PackingDateTextBuilder {
            // Only the pattern's source text is forwarded, as a one-element list.
            setDataTypePatterns(dataTypePattern.pattern)
            return this
        }
        /**
         * Sets [LabelDateFormat] used for the [TextField].
         */
        fun setLabelDateFormat(labelDateFormat: LabelDateFormat):
                PackingDateTextBuilder {
            this.labelDateFormat = labelDateFormat
            return this
        }

        private var dataTypePatterns: Iterable<String>? = null
        private var dataTypePatternsReset = false
        private var labelDateFormat: LabelDateFormat? = null
        override fun getThis(): PackingDateTextBuilder = this

        /**
         * Settings left unset are not sent to the native field, so its own defaults stay. For
         * example, with no date format and an empty pattern list, only the name and optional flag
         * are applied.
         */
        override fun build(name: String): PackingDateText {
            val builder: NativePackingDateText = NativePackingDateText.create(name)
            builder.isOptional = this.isOptional

            labelDateFormat?.let {
                builder.setLabelDateFormat(it._impl())
            }

            if (patterns.any()) {
                builder.setPatterns(patterns.toArrayList())
            }

            if (this.dataTypePatternsReset) {
                builder.resetDataTypePatterns()
            } else {
                this.dataTypePatterns?.let {
                    builder.setDataTypePatterns(it.toArrayList())
                }
            }
            // Hidden properties are sent as one JSON string, and only when at least one was added.
            if (this.hiddenProperties.isNotEmpty()) {
                builder.setHiddenProperties(this.hiddenProperties.toJsonString())
            }
            return PackingDateText(builder)
        }
    }

    private val adapter = PackingDateTextProxyAdapter(impl)

    /**
     * Read on each access from the native field; a null native list is shown as empty.
     */
    val dataTypePatterns: List<String>
        get() = _impl().dataTypePatterns.orEmpty()

    @NativeImpl
    override fun _impl(): NativePackingDateText = adapter._impl()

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

    @ProxyFunction(property = "labelDateFormat")
    override var labelDateFormat: LabelDateFormat
        get() = adapter.labelDateFormat
        set(value) {
            adapter.labelDateFormat = value
        }
}
