/*
 * Converts ISTrackingBarcode to and from JSON by hand. fromJson reads keys in any order, routes
 * each through options to a nested adapter, and starts every field at the same default as the data
 * class, so absent keys keep those defaults. Only display_value is non-nullable: a JSON null there
 * is recorded as an error, and once the whole object is read any errors are thrown together as one
 * JsonDataException. toJson writes the four keys in a fixed order.
 */
package com.instacart.shopper.data.scan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ISTrackingBarcodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISTrackingBarcode>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and must match the when
     * branches in fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            "encoding",
            "encoded_value",
            "display_value",
            "encoding_hints")

    @JvmField
    val nullableBarcodeEncodingAdapter: JsonAdapter<BarcodeEncoding?> =
            moshi.adapter<BarcodeEncoding?>(BarcodeEncoding::class.java, emptySet(), "encoding")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "encodedValue")

    /**
     * Non-null adapter for display_value, though its fromJson may still return null, so the caller
     * checks the result.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "displayValue")

    @JvmField
    val nullableBarcodeEncodingHintsAdapter: JsonAdapter<BarcodeEncodingHints?> =
            moshi.adapter<BarcodeEncodingHints?>(BarcodeEncodingHints::class.java, emptySet(), "encodingHints")

    override fun toString(): String = "GeneratedJsonAdapter(ISTrackingBarcode)"

    override fun fromJson(reader: JsonReader): ISTrackingBarcode {
        var errors: Set<String> = emptySet()
        var encoding: BarcodeEncoding? = null
        var encodedValue: String? = null
        // Starts as the empty string so a missing display_value gives the same result as the data
        // class default.
        var displayValue: String = ""
        var encodingHints: BarcodeEncodingHints? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    encoding = nullableBarcodeEncodingAdapter.fromJson(reader)
                }
                1 -> {
                    encodedValue = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Collect the error and keep reading; all errors are reported together below.
                        errors = errors + (Util.unexpectedNull("displayValue", "display_value", reader).message ?: "")
                    } else {
                        displayValue = value
                    }
                }
                3 -> {
                    encodingHints = nullableBarcodeEncodingHintsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, once the reader has consumed the whole object; a missing
        // key is not an error, only an explicit null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // For example, {"display_value": null, "encoded_value": "123"} throws, while
        // {"encoded_value": "123"} yields displayValue "" and encoding null.
        return ISTrackingBarcode(
            encoding = encoding,
            encodedValue = encodedValue,
            displayValue = displayValue,
            encodingHints = encodingHints
        )
    }

    override fun toJson(writer: JsonWriter, value: ISTrackingBarcode?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("encoding")
        nullableBarcodeEncodingAdapter.toJson(writer, value.encoding)

        writer.name("encoded_value")
        nullableStringAdapter.toJson(writer, value.encodedValue)

        writer.name("display_value")
        stringAdapter.toJson(writer, value.displayValue)

        writer.name("encoding_hints")
        nullableBarcodeEncodingHintsAdapter.toJson(writer, value.encodingHints)

        writer.endObject()
    }
}
