/*
 * Maps a Screen to and from a JSON object with title, text, show_instructions and show_replace,
 * sharing one nullable String adapter for the two strings and one nullable Boolean adapter for the
 * two flags. fromJson clears a mask bit for each key it reads. After endObject it either passes
 * every value through or swaps in constructor defaults for keys never seen. toJson writes all four
 * keys in declaration order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ScreenJsonAdapter(moshi: Moshi): JsonAdapter<Screen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "show_instructions", "show_replace")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The boxed Boolean class lets the adapter return null for a JSON null instead of failing as a
     * primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showInstructions")
    override fun fromJson(reader: JsonReader): Screen {
        val errors: Set<String> = emptySet()
        // Bits 0 to 3 follow title, text, show_instructions and show_replace, in the order of the
        // options list.
        var mask0: Int = -1
        var title: String? = null
        var text: String? = null
        var showInstructions: Boolean? = null
        var showReplace: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last one read wins.
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                
                1 -> {
                    // text
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                
                2 -> {
                    // show_instructions
                    showInstructions = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                
                3 -> {
                    // show_replace
                    showReplace = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                
                else -> {}
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with the low four bits cleared is -16, meaning all four keys appeared. Otherwise a
        // missing show_instructions keeps bit 2 set and yields false, while an explicit JSON null
        // clears the bit and stays null, so absence and null differ for the flags.
        return if (mask0 == -16) {
            Screen(
                title = title,
                text = text,
                showInstructions = showInstructions,
                showReplace = showReplace)
        } else {
            // Fields whose mask bit is still set take the constructor defaults
            Screen(
                title = if ((mask0 and (1 shl 0)) != 0) null else title,
                text = if ((mask0 and (1 shl 1)) != 0) null else text,
                showInstructions = if ((mask0 and (1 shl 2)) != 0) false else showInstructions,
                showReplace = if ((mask0 and (1 shl 3)) != 0) false else showReplace)
        }
    }

    override fun toJson(writer: JsonWriter, value: Screen?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("show_instructions")
        nullableBooleanAdapter.toJson(writer, value.showInstructions)
        writer.name("show_replace")
        nullableBooleanAdapter.toJson(writer, value.showReplace)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Screen)"
    }
}
