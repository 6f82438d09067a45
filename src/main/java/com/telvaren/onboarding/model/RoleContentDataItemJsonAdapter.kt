/*
 * Parses and writes RoleContentDataItem JSON, which has a required title and an optional
 * description. Reading gathers every problem with title, whether it is an explicit null or absent.
 * Only after the closing brace does it throw one JsonDataException joining the messages with
 * newlines. If there were no problems, it builds the item. Writing emits both keys and rejects a
 * null item.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RoleContentDataItemJsonAdapter(moshi: Moshi) : JsonAdapter<RoleContentDataItem?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")
    /**
     * This adapter is typed as non-null, but fromJson can still return null for a JSON null, and
     * the reading loop checks for that.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    override fun toString(): String {
        return "GeneratedJsonAdapter(RoleContentDataItem)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RoleContentDataItem {
        // Problems are collected and reported together once the object is read.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        // This flag is set when title was present but null, so the missing-title check below does
        // not add a second message for the same key.
        var titleInvalid = false
        var description: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val titleValue = stringAdapter.fromJson(reader)
                    // For {"title":null}, this adds the unexpected-null message and leaves title
                    // null. Reading continues so the remaining keys are still consumed before the
                    // error is raised.
                    if (titleValue == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleInvalid = true
                    } else {
                        title = titleValue
                    }
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1-> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"description":"x"}, the title key never appeared, so titleInvalid is false and
        // title is null. A missing-property message is added and the throw below fires.
        if (!titleInvalid && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        // When errors is empty, title is non-null, which the !! in the constructor calls below
        // relies on.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return if (mask0 == 0xfffffffd.toInt()) {
            RoleContentDataItem(
                title!!,
                description
            )
        } else {
            RoleContentDataItem(
                title!!,
                description
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RoleContentDataItem?) {
        // The check runs before beginObject. After it, description is written through the nullable
        // adapter even when it is null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
