/*
 * Converts ISEarningsComponent to and from JSON with Moshi, reading each of the four known keys
 * into a local and skipping any others. All four fields go through non-null adapters, so any JSON
 * null is collected as an error and thrown after the object ends. A bit mask of which keys
 * appeared decides between the plain constructor and a cached reflective one that fills absent
 * keys with the data class defaults.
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

class ISEarningsComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ISEarningsComponent>() {
    /**
     * Index order here matches the when branches 0 to 3 and mask bits 0x01 to 0x08.
     */
    private val options = JsonReader.Options.of("name",
            "value",
            "original_value",
            "descriptions")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Non-null list adapter, unlike the breakdown's components adapter, so a JSON null for
     * descriptions is an error while an absent key yields emptyList().
     */
    private val listOfNullableEAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "descriptions")

    /**
     * Looked up once, on the first read that is missing a key, and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ISEarningsComponent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ISEarningsComponent)"

    override fun fromJson(reader: JsonReader): ISEarningsComponent {
        var name: String? = null
        var value: String? = null
        var originalValue: String? = null
        var descriptions: List<String>? = null
        // The four fields use bits 0x01 to 0x08; a bit still set at the end means that parameter
        // takes its default.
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
                    val result = listOfNullableEAdapter.fromJson(reader)
                    // A null list is reported rather than replaced by the empty default, because
                    // the bit is still cleared below.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("descriptions", "descriptions", reader).message
                    } else {
                        descriptions = result
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Raised only once the whole object is consumed, joining every collected null message by
        // newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -16 is -1 with the four low bits cleared. If descriptions is absent, mask0 is -8 with
        // bit 0x08 still set, so the reflective path runs and descriptions becomes an empty list.
        return if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            ISEarningsComponent(name!!, value!!, originalValue!!, descriptions!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
            ISEarningsComponent::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter; mask0 selects which arguments are
            // replaced by defaults.
            constructor.newInstance(name, value, originalValue, descriptions, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISEarningsComponent?) {
        if (value == null) {
            // Null input is refused; wrap the adapter with nullSafe() to write JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("original_value")
        stringAdapter.toJson(writer, value.originalValue)
        writer.name("descriptions")
        listOfNullableEAdapter.toJson(writer, value.descriptions)
        writer.endObject()
    }
}
