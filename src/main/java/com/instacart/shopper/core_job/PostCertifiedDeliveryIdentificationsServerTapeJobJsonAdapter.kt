/*
 * Converts a PostCertifiedDeliveryIdentificationsServerTapeJob to and from a JSON object with the
 * keys "deliveryId" and "requestParams" using Moshi. fromJson reads the object once and matches
 * each key by its index in options. It hands each value to a per-type adapter and collects an
 * error message for every explicit null or absent key. All the problems are then reported together
 * in one JsonDataException. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostCertifiedDeliveryIdentificationsServerTapeJobJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostCertifiedDeliveryIdentificationsServerTapeJob>() {

    /**
     * The order of names matters: selectName returns 0 for "deliveryId" and 1 for "requestParams",
     * and the branches in fromJson depend on those indices.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryId",
        "requestParams",
    )
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),"deliveryId")
    /**
     * The adapter is resolved for the type Map<String, Any>, while the Kotlin type allows null
     * values.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "requestParams"
    )

    override fun fromJson(reader: JsonReader): PostCertifiedDeliveryIdentificationsServerTapeJob {
        // These flags record that a key was present with an explicit null, so the missing-property
        // check after the loop does not report the same field a second time.
        var deliveryId_ = false
        var requestParams_ = false
        // This is a Set, so identical messages collapse into one entry.
        var _errorMessages = emptySet<String?>()

        reader.beginObject()
        var deliveryId: Long? = null
        var requestParams: Map<String, Any?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    var item = longAdapter.fromJson(reader)
                    if (item == null) {
                        deliveryId_ = true
                        val message = Util.unexpectedNull("deliveryId", "deliveryId", reader).message
                        _errorMessages = _errorMessages + message
                    } else {
                        deliveryId = item
                    }
                }
                1 -> {
                    var item = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (item == null) {
                        requestParams_ = true
                        val message = Util.unexpectedNull("requestParams", "requestParams", reader).message
                        _errorMessages = _errorMessages + message
                    } else {
                        requestParams = item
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
        // Properties that were absent (not explicitly null) are reported as missing
        if (deliveryId == null && !deliveryId_) {
            val message = Util.missingProperty("deliveryId", "deliveryId", reader).message
            _errorMessages = _errorMessages + message
        }
        if (requestParams == null && !requestParams_) {
            val message = Util.missingProperty("requestParams", "requestParams", reader).message
            _errorMessages = _errorMessages + message
        }
        // For example, {"deliveryId": null} with no requestParams key collects two messages: an
        // unexpected null for deliveryId and a missing requestParams. They are joined with a
        // newline into one exception.
        if (_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString("\n"))
        }

        // Reaching this point means both values were read as non-null, so neither !! can throw.
        // The cast narrows the map's value type without checking its entries.
        return PostCertifiedDeliveryIdentificationsServerTapeJob(
            deliveryId = deliveryId!!,
            requestParams = requestParams!! as Map<String, Any>,
        )
    }

    override fun toJson(writer: JsonWriter, value: PostCertifiedDeliveryIdentificationsServerTapeJob?) {
        // The message points the caller to nullSafe() for nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deliveryId")
        longAdapter.toJson(writer,value.deliveryId)
        writer.name("requestParams")
        mapOfNullableKNullableVAdapter.toJson(writer,value.requestParams)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostCertifiedDeliveryIdentificationsServerTapeJob)"
    }
}
