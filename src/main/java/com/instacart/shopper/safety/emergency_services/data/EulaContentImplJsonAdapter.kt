/*
 * Converts EulaContentImpl to and from JSON where title and content may be left out but may not be
 * null. fromJson marks each name it sees in a bit mask and collects null errors into one
 * exception. It fills absent properties with empty strings, and toJson writes both.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EulaContentImplJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EulaContentImpl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")!!
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    override fun toString(): String = "GeneratedJsonAdapter(EulaContentImpl)"

    override fun fromJson(reader: JsonReader): EulaContentImpl {
        var title: String? = null
        var content: String? = null
        var set0: Set<String?> = emptySet()
        // Starts with every bit set; bit 0 is cleared once title appears and bit 1 once content
        // appears, even when the value was null.
        var mask0 = -1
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
                        set0 = set0 + Util.unexpectedNull("title", "title", reader).message
                    } else {
                        title = result
                    }
                    // -2 has every bit set except bit 0, so this clears only the title bit.
                    mask0 = mask0 and -2
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = set0 + Util.unexpectedNull("content", "content", reader).message
                    } else {
                        content = result
                    }
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // An explicit null is rejected here, while a missing property passes and gets a default
        // below.
        if (set0.count() != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }
        // Both names seen gives -1 and -2 and -3 = -4, and no error means both are non-null. With
        // {"title":"T"} the mask ends at -2, so the result is EulaContentImpl("T", "").
        return if (mask0 == -4) EulaContentImpl(
            title!!,
            content!!
        ) else EulaContentImpl(title ?: "", content ?: "")
    }

    override fun toJson(writer: JsonWriter, value: EulaContentImpl?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
