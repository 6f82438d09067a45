/*
 * Reads and writes the QR scan response as a JSON object with Moshi. fromJson walks the object's
 * names, stores each known value in a local, and records in a bit mask which defaultable
 * properties were present. Only after the whole object is read does it either throw the collected
 * null errors or build the result, filling absent properties with the class defaults. toJson
 * writes all four names in a fixed order. The nested previous response goes through an adapter
 * Moshi resolves for this same class, so chains recurse.
 */
package com.instacart.shopper.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutPublixScanQRResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutPublixScanQRResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qrCode", "processed",
            "firstScan", "previousQRResponse")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "qrCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "processed")

    private val nullableCheckoutPublixScanQRResponseAdapter:
            JsonAdapter<CheckoutPublixScanQRResponse?> =
            moshi.adapter(CheckoutPublixScanQRResponse::class.java, emptySet(),
                    "previousQRResponse")

    override fun fromJson(reader: JsonReader): CheckoutPublixScanQRResponse {
        // Null booleans are gathered here rather than thrown at once, so one exception names every
        // offending property.
        var errors: Set<String?> = emptySet()
        var qrCode: String? = null
        var processed = false
        // The local starts false, but an absent firstScan still ends up true through the mask
        // check below.
        var firstScan = false
        var previousQRResponse: CheckoutPublixScanQRResponse? = null

        // A set bit marks a property that was absent and takes its default value
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> qrCode = nullableStringAdapter.fromJson(reader)
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("processed", "processed", reader).message
                    } else {
                        processed = value
                    }
                    // The bit is cleared even when the value was null; the error list then stops
                    // construction anyway.
                    _mask0 = _mask0 and 0x2.inv()
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("firstScan", "firstScan", reader).message
                    } else {
                        firstScan = value
                    }
                    _mask0 = _mask0 and 0x4.inv()
                }
                3 -> {
                    previousQRResponse = nullableCheckoutPublixScanQRResponseAdapter.fromJson(
                            reader)
                    _mask0 = _mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bits 0x2, 0x4 and 0x8 cleared is -15, so this branch runs only when processed,
        // firstScan and previousQRResponse all appeared; qrCode has no bit because its absence
        // already yields null.
        return if (_mask0 == -15) {
            CheckoutPublixScanQRResponse(
                    qrCode = qrCode,
                    processed = processed,
                    firstScan = firstScan,
                    previousQRResponse = previousQRResponse
            )
        } else {
            // Example: JSON with only qrCode leaves the mask at -1, so processed becomes false,
            // firstScan true and previousQRResponse null.
            CheckoutPublixScanQRResponse(
                    qrCode = qrCode,
                    processed = if ((_mask0 and 0x2) != 0) false else processed,
                    firstScan = if ((_mask0 and 0x4) != 0) true else firstScan,
                    previousQRResponse = if ((_mask0 and 0x8) != 0) null else previousQRResponse
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutPublixScanQRResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrCode")
        nullableStringAdapter.toJson(writer, value.qrCode)
        writer.name("processed")
        booleanAdapter.toJson(writer, value.processed)
        writer.name("firstScan")
        booleanAdapter.toJson(writer, value.firstScan)
        writer.name("previousQRResponse")
        nullableCheckoutPublixScanQRResponseAdapter.toJson(writer, value.previousQRResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutPublixScanQRResponse)"
}
