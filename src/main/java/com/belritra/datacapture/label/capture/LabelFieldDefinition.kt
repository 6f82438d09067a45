package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.capture.LabelDefinition.LabelDefinitionBuilder
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldDefinition
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyBaseClass

@ProxyBaseClass(NativeLabelFieldDefinition::class)
interface LabelFieldDefinition {
    val name: String
    val patterns: List<String>
    val isOptional: Boolean

    @NativeImpl
    fun _labelFieldDefinitionImpl(): NativeLabelFieldDefinition

    /**
     * Self-typed so that every setter returns the concrete builder through getThis, keeping chains
     * typed as the subclass.
     */
    abstract class LabelFieldDefinitionBuilder<BuilderType : LabelFieldDefinitionBuilder<BuilderType, FieldType>, FieldType : LabelFieldDefinition>(
        private val labelDefinitionBuilder: LabelDefinitionBuilder?
    ) {
        /**
         * Defaults: required, no hidden properties, no patterns.
         */
        var isOptional: Boolean = false
        var hiddenProperties: MutableMap<String, Any> = mutableMapOf()
        var patterns: Iterable<String> = listOf()

        abstract fun getThis(): BuilderType
        abstract fun build(name: String): FieldType

        /**
         * Set the pattern to be used to filter the result.
         *
         * @param pattern The pattern to be used.
         */
        fun setPattern(pattern: String): BuilderType {
            // Replaces any earlier patterns instead of appending.
            patterns = listOf(pattern)
            return getThis()
        }

        /**
         * Set the pattern to be used to filter the result.
         *
         * @param patterns The pattern to be used.
         */
        fun setPatterns(vararg patterns: String): BuilderType {
            // Copies the varargs; calling with none clears the patterns.
            this.patterns = patterns.toList()
            return getThis()
        }

        /**
         * Set the regex to be used to filter the result.
         *
         * @param pattern The pattern to be used.
         */
        fun setPattern(pattern: Regex): BuilderType {
            // Only the pattern source is kept; RegexOption flags on the Regex are dropped.
            patterns = listOf(pattern.pattern)
            return getThis()
        }

        fun isOptional(optional: Boolean): BuilderType {
            this.isOptional = optional
            return getThis()
        }

        /**
         * Use this to add custom properties that have not been explicitly defined in the SDK yet.
         *
         * @param hiddenProperties Custom properties for the LabelFieldDefinition.
         */
        fun setHiddenProperties(hiddenProperties: Map<String, Any>): BuilderType {
            this.hiddenProperties = hiddenProperties.toMutableMap()
            return getThis()
        }

        /**
         * Sets a hidden property that has not been explicitly defined in the SDK yet.
         *
         * @param key The key of the hidden property.
         * @param value The value of the hidden property.
         */
        fun setHiddenProperty(key: String, value: Any): BuilderType {
            this.hiddenProperties[key] = value
            return getThis()
        }

        /**
         * Sets the list of patterns to be used to filter the result.
         *
         * @param patterns The list of patterns to be used.
         */
        fun setPatterns(patterns: Iterable<String>): BuilderType {
            // Stored as given without copying, so changes to a mutable collection made before
            // build are visible.
            this.patterns = patterns
            return getThis()
        }

        /**
         * Builds the [LabelFieldDefinition] and adds it to the [LabelDefinitionBuilder] associated.
         *
         * @param name The name of the [LabelFieldDefinition]
         * @return The [LabelDefinitionBuilder]
         */
        fun buildFluent(name: String): LabelDefinitionBuilder {
            // The field is built before the null check. With no parent, the built field is
            // discarded and IllegalArgumentException is thrown.
            val labelFieldDefinition = build(name)
            return (labelDefinitionBuilder ?: throw IllegalArgumentException(
                "The parameter labelDefinitionBuilder of type LabelDefinitionBuilder must not be null."
            )).apply {
                // Appended to the Kotlin-side list. It reaches the native side when
                // LabelDefinitionBuilder.build runs.
                _fieldDefinitions.add(labelFieldDefinition)
            }
        }
    }
}
