/*
 * Reads and writes PrescriptionOrderNumber as a JSON object whose only recognised field is
 * rx_number. Parsing records the last non-null rx_number and skips other fields. A null or absent
 * value becomes a message in a set, and all messages are thrown together after endObject.
 * Serialising rejects a null object and writes rx_number through the string adapter.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrescriptionOrderNumberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrescriptionOrderNumber>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("rx_number")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rxNumber")


    override fun fromJson(reader: JsonReader): PrescriptionOrderNumber {
        var rxNumber: String? = null
        var missingProperty: Set<String> = emptySet()
        // Becomes 1 when rx_number was present but null, which stops the later missing-field
        // message for the same field.
        var nonNullIsSet: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val safeRxNumber = stringAdapter.fromJson(reader)
                    if (safeRxNumber == null) {
                        missingProperty = missingProperty +
                            Util.unexpectedNull("rxNumber", "rx_number", reader).message.orEmpty()
                        nonNullIsSet = 1
                    } else {
                        rxNumber = safeRxNumber
                    }
                }
                -1 -> {
                    // Unmatched names return -1; skipping both the name and its value keeps the
                    // loop positioned on the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property already reported as null is not reported again as missing
        if (rxNumber == null && nonNullIsSet == 0) {
            missingProperty = missingProperty +
                Util.missingProperty("rxNumber", "rx_number", reader).message.orEmpty()
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        // Reached only with a non-null rxNumber, because every null path added a message and a
        // non-empty set was thrown.
        return PrescriptionOrderNumber(
            rxNumber = rxNumber!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PrescriptionOrderNumber?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rx_number")
        stringAdapter.toJson(writer, value.rxNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PrescriptionOrderNumber").append(')')
        }
}
