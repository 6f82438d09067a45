/*
 * Converts ISEarningsBreakdown to and from JSON with Moshi, using child adapters fetched once at
 * construction. fromJson reads each known key into a local, skips unknown keys and records in a
 * bit mask which of the six keys appeared. It also collects nulls found in the three string fields
 * and throws them together once the object ends. The mask then picks either the plain constructor
 * or a cached reflective one that applies Kotlin defaults for absent keys.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISEarningsBreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<ISEarningsBreakdown>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches 0 to 5 and with mask bits 0x01 to 0x20.
     */
    private val options = JsonReader.Options.of("name",
            "value",
            "original_value",
            "components",
            "description",
            "tooltip")

    /**
     * A JSON null from this non-null adapter is recorded as an error, not stored.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableListOfNullableEAdapter = moshi.adapter<List<ISEarningsComponent>>(Types.newParameterizedType(List::class.java, ISEarningsComponent::class.java), emptySet(), "components")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")

    private val nullableISToolTipAdapter = moshi.adapter<ISEarningsTooltip>(ISEarningsTooltip::class.java, emptySet(), "tooltip")

    @Volatile
    private var constructorRef: Constructor<ISEarningsBreakdown>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ISEarningsBreakdown)"

    override fun fromJson(reader: JsonReader): ISEarningsBreakdown {
        var name: String? = null
        var value: String? = null
        var originalValue: String? = null
        var components: List<ISEarningsComponent>? = null
        var description: String? = null
        var tooltip: ISEarningsTooltip? = null
        // Each matched key clears its bit, so bits left set mark parameters that take their
        // default; reading only name and value gives -1 with 0x01 and 0x02 cleared, which is -4.
        var mask0 = -1
        // Null-value problems are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                    } else {
                        name = result
                    }
                    // Cleared even on null, so this key never falls back to a default; the error
                    // recorded above fails the read anyway.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message
                    } else {
                        value = result
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("originalValue", "original_value", reader).message
                    } else {
                        originalValue = result
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // An explicit JSON null is accepted here and, with the bit cleared, replaces
                    // any default.
                    components = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    tooltip = nullableISToolTipAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Thrown after endObject, so every null found is listed, one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -64 is -1 with the six low bits cleared, meaning all keys were read; the !! cannot fail
        // because a null string would already have thrown.
        return if (mask0 == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            ISEarningsBreakdown(name!!, value!!, originalValue!!, components, description,
                    tooltip)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<ISEarningsBreakdown> = this.constructorRef ?:
            ISEarningsBreakdown::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, ISEarningsTooltip::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 make the defaults constructor substitute defaults for those
            // arguments; the trailing null fills the marker parameter.
            constructor.newInstance(name, value, originalValue, components, description, tooltip,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISEarningsBreakdown?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in a fixed order whatever the values, nullable ones included.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("original_value")
        stringAdapter.toJson(writer, value.originalValue)
        writer.name("components")
        nullableListOfNullableEAdapter.toJson(writer, value.components)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("tooltip")
        nullableISToolTipAdapter.toJson(writer, value.tooltip)
        writer.endObject()
    }
}
