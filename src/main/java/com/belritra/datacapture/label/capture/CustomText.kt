/*
 * Wraps a native custom text field and supplies a builder that assembles one. Property reads go
 * through a proxy adapter over the native object, so they show its current state. In build, the
 * builder creates the native field by name and copies over only the optional values that were
 * given. A reset flag lets the builder ask for the native data type patterns to be reset instead
 * of set, and that request overrides any patterns supplied.
 */
package com.belritra.datacapture.label.capture

import android.graphics.RectF
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.sdk.extensions.orEmpty
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.label.internal.module.capture.NativeCustomText
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.label.internal.sdk.extensions.toJsonString
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

class CustomText internal constructor(
    impl: NativeCustomText
) : TextField, CustomTextProxy {

    private val proxyAdapter: CustomTextProxyAdapter = CustomTextProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeCustomText = proxyAdapter._impl()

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

    @get:ProxyFunction(nativeName = "isOptional", property = "isOptional")
    override val isOptional: Boolean
        get() = proxyAdapter.isOptional

    class CustomTextBuilder @JvmOverloads constructor(
        labelDefinitionBuilder: LabelDefinition.LabelDefinitionBuilder? = null
    ) : TextField.TextFieldBuilder<CustomTextBuilder, CustomText>(labelDefinitionBuilder) {

        /**
         * Null means none were given. The value is ignored at build whenever dataTypePatternsReset
         * is true.
         */
        private var dataTypePatterns: Iterable<String>? = null

        // When set, the native field's data type patterns are reset instead of replaced.
        private var dataTypePatternsReset: Boolean = false

        var location: LabelFieldLocation? = null

        override fun getThis(): CustomTextBuilder = this

        // Builder values are qualified, since the native text has properties of the same names.
        override fun build(name: String): CustomText {
            return CustomText(
                NativeCustomText.create(name).apply {
                    isOptional = this@CustomTextBuilder.isOptional
                    // An empty pattern list is skipped, so the native default stays in place.
                    if (this@CustomTextBuilder.patterns.any()) {
                        patterns = this@CustomTextBuilder.patterns.toArrayList()
                    }
                    this@CustomTextBuilder.location?.let { setLocation(it._impl()) }
                    // The reset branch wins regardless of call order. Calling
                    // setDataTypePatterns("a") either before or after resetDataTypePatterns()
                    // builds with the reset, and "a" is never sent.
                    if (dataTypePatternsReset) {
                        resetDataTypePatterns()
                    } else {
                        this@CustomTextBuilder.dataTypePatterns?.let {
                            setDataTypePatterns(it.toArrayList())
                        }
                    }
                    // Hidden properties are serialized to a JSON string and sent only when there
                    // is at least one.
                    if (this@CustomTextBuilder.hiddenProperties.isNotEmpty()) {
                        setHiddenProperties(this@CustomTextBuilder.hiddenProperties.toJsonString())
                    }
                }
            )
        }

        /**
         * Nothing sets the flag back to false, so every later build from this builder resets the
         * patterns.
         */
        fun resetDataTypePatterns() = apply {
            this.dataTypePatternsReset = true
        }

        /**
         * Stores the regex source string as the single data type pattern, replacing any earlier
         * list.
         */
        fun setDataTypePattern(dataTypePattern: Regex): CustomTextBuilder {
            return setDataTypePatterns(dataTypePattern.pattern)
        }

        /**
         * The array is copied with toList, so later changes to it do not affect the builder.
         */
        fun setDataTypePatterns(vararg dataTypePatterns: String): CustomTextBuilder = apply {
            setDataTypePatterns(dataTypePatterns.toList())
        }

        /**
         * Stores the iterable itself and copies it into an ArrayList only at build, so changes
         * made before build are picked up.
         */
        fun setDataTypePatterns(dataTypePatterns: Iterable<String>): CustomTextBuilder = apply {
            this.dataTypePatterns = dataTypePatterns
        }

        /**
         * Every setLocation overload writes the same value, so the last call wins.
         */
        fun setLocation(location: LabelFieldLocation): CustomTextBuilder = apply {
            this.location = location
        }

        fun setLocation(location: Rect): CustomTextBuilder = apply {
            this.location = LabelFieldLocation.of(location)
        }

        fun setLocation(location: RectF): CustomTextBuilder = apply {
            this.location = LabelFieldLocation.of(location)
        }

        fun setLocation(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ): CustomTextBuilder = apply {
            this.location = LabelFieldLocation.of(left, top, right, bottom)
        }
    }
}
