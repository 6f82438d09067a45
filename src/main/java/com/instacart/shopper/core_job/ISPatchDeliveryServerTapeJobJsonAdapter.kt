/*
 * Converts ISPatchDeliveryServerTapeJob to and from a JSON object with the keys "deliveryId" and
 * "requestParams" through Moshi. The per-field adapters are fetched once, at construction.
 * fromJson sends each known key to its adapter by its index in options and skips unknown keys. It
 * gathers every explicit null and every absent key before throwing one JsonDataException. toJson
 * writes both keys in a fixed order and refuses a null job.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ISPatchDeliveryServerTapeJobJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISPatchDeliveryServerTapeJob>() {
    /**
     * selectName returns 0 for "deliveryId", 1 for "requestParams" and -1 for any other key, so
     * this order must match the branches in fromJson.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("deliveryId", "requestParams")

    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "deliveryId")

    /**
     * Map values are read as untyped JSON, so under Moshi's default handling a number such as 5
     * comes back as the Double 5.0.
     */
    public val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(
                    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.javaObjectType),
        emptySet(), "requestParams")

    override fun toString(): String = "GeneratedJsonAdapter(ISPatchDeliveryServerTapeJob)"

    override fun fromJson(reader: JsonReader): ISPatchDeliveryServerTapeJob {
        // All problems are collected and reported together.
        var errors: Set<String?> = emptySet()
        var deliveryId: Long? = null
        var requestParams: Map<String, Any?>? = null
        // These flags mark a key that was present but held JSON null, so the checks after the loop
        // do not report that field a second time.
        var deliveryIdMissing = false
        var requestParamsMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        // The null is recorded and the loop goes on, so later keys are still read
                        // and checked.
                        errors = errors + Util.unexpectedNull("deliveryId", "deliveryId", reader).message
                        deliveryIdMissing = true
                    } else {
                        deliveryId = _fromJson
                    }
                }
                1 -> {
                    val _fromJson = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = errors + Util.unexpectedNull("requestParams", "requestParams", reader).message
                        requestParamsMissing = true
                    } else {
                        requestParams = _fromJson
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"requestParams":{}}, deliveryId is never set and its flag stays false, so a
        // missing-property message is added. For {"deliveryId":null,...}, the flag is true and
        // only the earlier null message stands.
        if (!deliveryIdMissing && deliveryId == null) {
            errors = errors + Util.missingProperty("deliveryId", "deliveryId", reader).message
        }
        if (requestParams == null && !requestParamsMissing) {
            errors = errors + Util.missingProperty("requestParams", "requestParams", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line runs only when both fields were read as non-null, because every other path
        // added an error above.
        return ISPatchDeliveryServerTapeJob(deliveryId!!, requestParams!! as Map<String, Any>)
    }

    override fun toJson(writer: JsonWriter, value_: ISPatchDeliveryServerTapeJob?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryId")
        longAdapter.toJson(writer, value_.deliveryId)
        writer.name("requestParams")
        mapOfNullableKNullableVAdapter.toJson(writer, value_.requestParams)
        writer.endObject()
    }
}
