/*
 * Reads and writes ISRecentlyFoundItemInfo as a JSON object with the keys
 * show_recently_found_prompt, title and description. Every field is optional. An absent key and a
 * JSON null both leave the value null, and unknown keys are skipped along with their values.
 * toJson writes all three keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISRecentlyFoundItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISRecentlyFoundItemInfo>() {
    val options: JsonReader.Options = JsonReader.Options.of(
        "show_recently_found_prompt", "title", "description"
    )

    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null can be held as null.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPrompt")

    /**
     * This one adapter is used for both title and description.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): ISRecentlyFoundItemInfo {
        val errors: Set<String> = emptySet()
        var showPrompt: Boolean? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showPrompt = nullableBooleanAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue consumes the unknown key and its whole value,
                    // even a nested one, so the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // All three values are passed explicitly, so constructor defaults never apply here. An
        // empty object still yields three nulls.
        return ISRecentlyFoundItemInfo(
            showPrompt = showPrompt,
            title = title,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: ISRecentlyFoundItemInfo?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_recently_found_prompt")
        nullableBooleanAdapter.toJson(writer, value.showPrompt)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ISRecentlyFoundItemInfo").append(')')
        }
    }
}
