/*
 * Maps an InfoButtonTooltip to and from a JSON object with orientation_id and tooltip_text, using
 * one nullable String adapter for both values. fromJson clears a mask bit for each key it reads.
 * Once the object ends, it either passes both values straight through or substitutes the
 * constructor default for any key that was never seen. toJson writes both keys.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class InfoButtonTooltipJsonAdapter(moshi: Moshi): JsonAdapter<InfoButtonTooltip>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orientation_id", "tooltip_text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orientationId")
    override fun fromJson(reader: JsonReader): InfoButtonTooltip {
        val errors: Set<String> = emptySet()
        // Bit 0 tracks orientation_id and bit 1 tracks tooltip_text; all bits start set.
        var mask0: Int = -1
        var orientationId: String? = null
        var text: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // orientation_id
                    orientationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // tooltip_text
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both keys appeared,
        // even if their values were null; JSON holding only orientation_id leaves -3, bit 1 is
        // still set, and text takes its null default.
        return if (mask0 == -4) {
            InfoButtonTooltip(
                orientationId = orientationId,
                text = text
            )
        } else {
            // Fields whose mask bit is still set take the constructor defaults
            InfoButtonTooltip(
                orientationId = if ((mask0 and (1 shl 0)) != 0) null else orientationId,
                text = if ((mask0 and (1 shl 1)) != 0) null else text
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InfoButtonTooltip?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orientation_id")
        nullableStringAdapter.toJson(writer, value.orientationId)
        writer.name("tooltip_text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InfoButtonTooltip)"
    }
}
