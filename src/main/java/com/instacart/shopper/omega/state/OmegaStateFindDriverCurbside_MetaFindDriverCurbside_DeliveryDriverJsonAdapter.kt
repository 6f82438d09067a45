/*
 * Converts DeliveryDriver to and from a JSON object whose single key, name, must be present and
 * non-null. Other keys are skipped. Problems are collected and thrown as one JsonDataException
 * only after the closing brace is read.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateFindDriverCurbside.MetaFindDriverCurbside.DeliveryDriver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateFindDriverCurbside_MetaFindDriverCurbside_DeliveryDriverJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryDriver>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): DeliveryDriver {
        var name: String? = null
        // Marks a name that appeared as JSON null, so the missing-property check below does not
        // add a second message for it.
        var name_null: Boolean = false

        var errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val name1 = stringAdapter.fromJson(reader)
                    when (name1) {
                        // The error is recorded rather than thrown. Reading continues until the
                        // object ends.
                        null -> { errors = errors + Util.unexpectedNull("name", "name", reader).message.orEmpty(); name_null = true }
                        else -> name = name1
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check for missing values that are not marked as nullable and throw an exception if any is missing.
        if (name == null && !name_null) {
            // Reached only when the key never appeared. {} yields the missing-property message,
            // while {"name": null} yields only the unexpected-null one.
            errors = errors + Util.missingProperty("name", "name", reader).message.orEmpty()
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Safe to assert non-null because any path leaving name null added an error and threw
        // above.
        return DeliveryDriver(name!!)
    }

    /**
     * A null value throws; callers wanting null output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryDriver?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateFindDriverCurbside.MetaFindDriverCurbside.DeliveryDriver)"
    }
}
