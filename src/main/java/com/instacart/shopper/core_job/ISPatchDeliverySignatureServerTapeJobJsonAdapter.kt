/*
 * Converts ISPatchDeliverySignatureServerTapeJob to and from a JSON object with the keys
 * "deliveryId" and "signatureFilePath" through Moshi. fromJson reads the keys in any order and
 * passes each value to its adapter. It discards unknown keys and collects every null or absent
 * field into a set. That set becomes a single newline-joined JsonDataException, so one payload
 * reports all of its problems together. toJson writes both fields in a fixed order.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISPatchDeliverySignatureServerTapeJobJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISPatchDeliverySignatureServerTapeJob>() {
    /**
     * The index returned by selectName depends on this order: 0 for "deliveryId", 1 for
     * "signatureFilePath" and -1 for anything else.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("deliveryId", "signatureFilePath")

    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "deliveryId")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "signatureFilePath")

    override fun toString(): String = "GeneratedJsonAdapter(ISPatchDeliverySignatureServerTapeJob)"

    override fun fromJson(reader: JsonReader): ISPatchDeliverySignatureServerTapeJob {
        // All problems are collected and reported together.
        var errors: Set<String?> = emptySet()
        var deliveryId: Long? = null
        var signatureFilePath: String? = null
        // These flags are set only when a key holds explicit JSON null, which keeps the checks
        // after the loop from also calling that field missing.
        var deliveryIdMissing = false
        var signatureFilePathMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = errors + Util.unexpectedNull("deliveryId", "deliveryId", reader).message
                        deliveryIdMissing = true
                    } else {
                        deliveryId = _fromJson
                    }
                }
                1 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        // An empty string is accepted as a path here; only JSON null is rejected.
                        errors = errors + Util.unexpectedNull("signatureFilePath", "signatureFilePath",
                            reader).message
                        signatureFilePathMissing = true
                    } else {
                        signatureFilePath = _fromJson
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, including nested objects or arrays, so the
                    // reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!deliveryIdMissing && deliveryId == null) {
            errors = errors + Util.missingProperty("deliveryId", "deliveryId", reader).message
        }
        // For {"deliveryId":7}, the path is never set and its flag is false, so the error text
        // names signatureFilePath as missing.
        if (signatureFilePath == null && !signatureFilePathMissing) {
            errors = errors + Util.missingProperty("signatureFilePath", "signatureFilePath", reader).message
        }
        // Messages are held in a set, so identical messages appear only once in the exception
        // text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ISPatchDeliverySignatureServerTapeJob(deliveryId!!, signatureFilePath!!)
    }

    override fun toJson(writer: JsonWriter, value_: ISPatchDeliverySignatureServerTapeJob?) {
        // A null job is rejected outright, so callers that need null support must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryId")
        longAdapter.toJson(writer, value_.deliveryId)
        writer.name("signatureFilePath")
        stringAdapter.toJson(writer, value_.signatureFilePath)
        writer.endObject()
    }
}
