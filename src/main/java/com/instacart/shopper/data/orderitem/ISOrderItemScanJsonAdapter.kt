/*
 * Reads and writes ISOrderItemScan as a JSON object with the keys scanned_string and
 * scanned_string_type. fromJson walks the object once and routes each key by its index in options
 * to one of two String adapters. It collects every problem into a set and then throws them
 * together as one JsonDataException. A bit mask records whether scanned_string_type was present,
 * so the constructor default can apply when it was absent. toJson always writes both keys, in the
 * same order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISOrderItemScanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISOrderItemScan>() {
    val options: JsonReader.Options = JsonReader.Options.of(
        "scanned_string", "scanned_string_type"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "scannedString")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "scannedStringType")

    override fun fromJson(reader: JsonReader): ISOrderItemScan {
        var scannedString: String? = null
        var scannedStringType: String? = null
        var scannedStringWasNull = false
        var errors: Set<String?> = emptySet()
        // Every bit starts set. Bit 1 is cleared only when scanned_string_type is read: -1 and
        // 0xfffffffd gives 0xfffffffd, which is -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    scannedString = stringAdapter.fromJson(reader)
                    if (scannedString == null) {
                        // An explicit JSON null is an error for this required field. The flag
                        // stops the missing-property check after the loop from adding a second
                        // message for the same key.
                        errors += Util.unexpectedNull("scannedString", "scanned_string", reader).message
                        scannedStringWasNull = true
                    }
                }
                1 -> {
                    scannedStringType = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null reaches
                    // the constructor instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is reached only when scanned_string never appeared, so an absent key and a
        // null key produce different messages.
        if (!scannedStringWasNull && scannedString == null) {
            errors += Util.missingProperty("scannedString", "scanned_string", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        if (mask0 == 0xfffffffd.toInt()) {
            return ISOrderItemScan(
                scannedString = scannedString!!,
                scannedStringType = scannedStringType
            )
        }
        // scanned_string_type was absent, so the constructor default applies
        return ISOrderItemScan(scannedString = scannedString!!)
    }

    override fun toJson(writer: JsonWriter, value: ISOrderItemScan?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("scanned_string")
        stringAdapter.toJson(writer, value.scannedString)

        writer.name("scanned_string_type")
        nullableStringAdapter.toJson(writer, value.scannedStringType)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ISOrderItemScan").append(')')
        }
    }
}
