/*
 * Reads and writes a banner as a JSON object with an optional numeric id and three
 * string-to-string maps under title, content and hide_label. One map adapter, fetched once from
 * Moshi, serves all three map keys in both directions. While reading, only id is tracked in a bit
 * mask; the other fields simply stay null when their keys are missing.
 */
package com.instacart.shopper.incident.outage.model

import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Banner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IncidentOutageNetworkResponse_BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content",
            "hide_label")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    /**
     * Shared by title, content and hide_label, although the property name passed here is title
     * alone.
     */
    private val nullableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "title")

    override fun fromJson(reader: JsonReader): Banner {
        val missingProperty: Set<String> = emptySet()
        var id: Long? = null
        var title: Map<String, String>? = null
        var content: Map<String, String>? = null
        var hideLabel: Map<String, String>? = null
        reader.beginObject()
        // Begins as -1; reading id clears bit 0x1, and no other key changes the mask.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // $mask is inverted, so we use AND to clear the bit
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    title = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                }
                2 -> {
                    content = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                }
                3 -> {
                    hideLabel = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // 0xFFFF_FFFE is -1 with bit 0x1 cleared, meaning id was present, possibly as JSON null;
        // otherwise the fallback below puts null in id, the same null the variable already holds
        // when the key is absent.
        if (mask0 == 0xFFFF_FFFE.toInt()) {
            // Every parameter with a default value was present
            return Banner(
                    id = id,
                    title = title,
                    content = content,
                    hideLabel = hideLabel
            )
        }
        // Apply default values for parameters that were absent.
        val localId = if ((mask0 and 0x0000_0001) == 0) id else null
        return Banner(
                id = localId,
                title = title,
                content = content,
                hideLabel = hideLabel
        )
    }

    /**
     * Rejects a null banner; otherwise writes all four keys, emitting null fields through the same
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("title")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value_.title)

        writer.name("content")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value_.content)

        writer.name("hide_label")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value_.hideLabel)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("IncidentOutageNetworkResponse.Banner").append(')')
    }
}
