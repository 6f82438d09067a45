/*
 * Converts ItemLocation to and from a JSON object with three required keys: "location_code",
 * "color_type" and "color_value", where the last is a nested Color object. fromJson accepts the
 * keys in any order and passes the nested value to Moshi's Color adapter. For each field it tracks
 * whether a JSON null was seen, so a null field is not also reported as missing. All errors are
 * gathered and thrown together once the object is closed. toJson writes the three keys in a fixed
 * order.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.instacart.shopper.data.util.missingProperty as missingValueError
import com.instacart.shopper.data.util.unexpectedNull as nullValueError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location_code", "color_type", "color_value")

    /**
     * Shared by both required string fields, code and colorType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Looked up from moshi, so the nested object is read and written by whatever adapter moshi
     * holds for ItemLocation.Color.
     */
    private val colorAdapter: JsonAdapter<ItemLocation.Color> =
        moshi.adapter(ItemLocation.Color::class.java, emptySet(), "colorValue")

    override fun fromJson(reader: JsonReader): ItemLocation {
        var code: String? = null
        reader.beginObject()
        var colorType: String? = null
        var colorValue: ItemLocation.Color? = null
        var code_null = false
        var colorType_null = false
        var colorValue_null = false
        var errors: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val codeResult = stringAdapter.fromJson(reader)
                    when (codeResult) {
                        null -> {
                            errors = nullValueError("code", "location_code", reader, errors)
                            code_null = true
                        }
                        else -> code = codeResult
                    }
                }
                1 -> {
                    val colorTypeResult = stringAdapter.fromJson(reader)
                    when (colorTypeResult) {
                        null -> {
                            errors = nullValueError("colorType", "color_type", reader, errors)
                            colorType_null = true
                        }
                        else -> colorType = colorTypeResult
                    }
                }
                2 -> {
                    val colorValueResult = colorAdapter.fromJson(reader)
                    when (colorValueResult) {
                        null -> {
                            errors = nullValueError("colorValue", "color_value", reader, errors)
                            colorValue_null = true
                        }
                        else -> colorValue = colorValueResult
                    }
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps unknown keys from failing the
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null is already reported above, so only truly absent values count as missing.
        if (code == null && !code_null) {
            errors = missingValueError("code", "location_code", reader, errors)
        }
        if (colorType == null && !colorType_null) {
            errors = missingValueError("colorType", "color_type", reader, errors)
        }
        if (colorValue == null && !colorValue_null) {
            errors = missingValueError("colorValue", "color_value", reader, errors)
        }
        // For example {"location_code":"A1","color_type":null} yields a null error for colorType
        // and a missing error for colorValue. The two are joined by a newline into one
        // JsonDataException message.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            ItemLocation(
                code = code!!,
                colorType = colorType!!,
                colorValue = colorValue!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ItemLocation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("color_type")
        stringAdapter.toJson(writer, value.colorType)
        writer.name("color_value")
        // The nested Color goes through the same colorAdapter used for reading, so reading and
        // writing use one format.
        colorAdapter.toJson(writer, value.colorValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemLocation)"
}
