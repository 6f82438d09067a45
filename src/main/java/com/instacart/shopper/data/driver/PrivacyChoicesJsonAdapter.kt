package com.instacart.shopper.data.driver

import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [PrivacyChoices] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class PrivacyChoicesJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyChoices>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "eligible", "opted_out"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, String::class.java, emptySet(), "url"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "eligible"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "optedOut"),
    )

    private val defaultsConstructor by lazy {
        PrivacyChoices::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): PrivacyChoices {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            null,
            false,
            false,
        )
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            val value = adapters[index].fromJson(reader)
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: PrivacyChoices?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        adapters[0].toJson(writer, value.url)
        writer.name("eligible")
        adapters[1].toJson(writer, value.eligible)
        writer.name("opted_out")
        adapters[2].toJson(writer, value.optedOut)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrivacyChoices)"

    private companion object {
        val NAMES = arrayOf("url", "eligible", "optedOut")
        val JSON_NAMES = arrayOf("url", "eligible", "opted_out")
        val NON_NULL = setOf(1, 2)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}
