package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.internal.sdk.extensions.orEmpty
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.module.capture.NativeWeightText
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * A text field holding a weight.
 */
class WeightText
internal constructor(impl: NativeWeightText) : TextField, WeightTextProxy {

    @NativeImpl
    override fun _impl(): NativeWeightText = adapter._impl()

    @NativeImpl
    override fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition =
        adapter._labelFieldDefinitionImpl()

    private val adapter = WeightTextProxyAdapter(impl)

    @get:ProxyFunction(nativeName = "getName", property = "name")
    override val name: String
        get() = adapter.name

    /**
     * A list of patterns used to check that text matches what is expected for the field (for
     * example that a price field starts with a currency symbol).
     */
    @get:ProxyFunction(nativeName = "getPatterns", property = "patterns")
    override val patterns: MutableList<String>
        get() = adapter.patterns

    @get:ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean
        get() = adapter.isOptional

    /**
     * The data type patterns of the native field, or an empty list if there are none.
     */
    val dataTypePatterns: List<String>
        get() = _impl().getDataTypePatterns().orEmpty()

    /**
     * Creates a weight text builder.
     */
    class WeightTextBuilder @JvmOverloads constructor(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder? = null
    ) : TextField.TextFieldBuilder<WeightTextBuilder, WeightText>(labelDefinitionBuilder) {

        private var dataTypePatterns: Iterable<String>? = null
        // Once set, it stays set for every later build from this builder.
        private var dataTypePatternsReset = false

        /**
         * Sets a single data type pattern.
         */
        fun setDataTypePattern(dataTypePattern: Regex): WeightTextBuilder {
            // Only the pattern string is passed on; the Regex options are dropped.
            dataTypePatterns = listOf(dataTypePattern.pattern)
            return this
        }

        /**
         * Sets the data type patterns.
         */
        fun setDataTypePatterns(vararg dataTypePatterns: String): WeightTextBuilder {
            // Copies the vararg array, so later changes to it do not affect the builder.
            this.dataTypePatterns = dataTypePatterns.toList()
            return this
        }

        /**
         * Sets data type patterns.
         */
        fun setDataTypePatterns(dataTypePatterns: Iterable<String>): WeightTextBuilder {
            this.dataTypePatterns = dataTypePatterns
            return this
        }

        /**
         * Marks the data type patterns to be reset on the built field.
         */
        fun resetDataTypePatterns(): WeightTextBuilder {
            this.dataTypePatternsReset = true
            return this
        }

        // The native field starts from defaults and only settings the caller gave are applied over
        // them before it is wrapped.
        override fun build(name: String): WeightText {
            val field = NativeWeightText.create(name)

            field.setOptional(isOptional)

            // An empty pattern list is never sent, so the native default patterns stay in place.
            if (patterns.any()) {
                field.setPatterns(patterns.toArrayList())
            }
            // A reset takes precedence over any data type patterns set on this builder. If neither
            // was called, the native defaults are kept.
            if (dataTypePatternsReset) {
                field.resetDataTypePatterns()
            } else {
                // The patterns are copied into an ArrayList here, so an Iterable passed earlier is
                // read only at build time.
                dataTypePatterns?.let { field.setDataTypePatterns(it.toArrayList()) }
            }

            // Hidden properties reach the native field as one JSON string, and only when there is
            // at least one.
            if (hiddenProperties.isNotEmpty()) {
                field.setHiddenProperties(hiddenProperties.toJsonString())
            }

            return WeightText(field)
        }

        override fun getThis(): WeightTextBuilder {
            return this
        }
    }
}
