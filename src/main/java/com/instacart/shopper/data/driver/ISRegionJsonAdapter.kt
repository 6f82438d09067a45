/*
 * Reads and writes ISRegion with Moshi through the keys id and name. Neither key is required:
 * fromJson starts from 0 and an empty string, matching the data class defaults, and replaces each
 * with any non-null value it finds. An explicit null for either key is collected and thrown as a
 * JsonDataException once the whole object has been read.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class ISRegionJsonAdapter(moshi: Moshi) : JsonAdapter<ISRegion>() {

    private val options = JsonReader.Options.of("id", "name")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ISRegion {
        // These start values are what an absent key yields, e.g. {"id":7} gives ISRegion(7, "").
        var id = 0L
        var name = ""

        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val id_ = longAdapter.fromJson(reader)
                    // A null leaves the start value in place but is reported, so the object is
                    // rejected after reading.
                    if (id_ == null) {
                        errors = errors + unexpectedNull("id", "id", reader).message
                    } else {
                        id = id_
                    }
                }
                1 -> {
                    val name_ = stringAdapter.fromJson(reader)
                    if (name_ == null) {
                        errors = errors + unexpectedNull("name", "name", reader).message
                    } else {
                        name = name_
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return ISRegion(id, name)
    }

    /**
     * Always writes both keys; a null ISRegion throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ISRegion?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ISRegion").append(')')
    }
}
