/*
 * Moshi adapter that maps PostDeliveryConfirmArrivalTapeJob to and from {"delivery_id": <long>}.
 * Reading accepts keys in any order, skips unknown ones, and fails with a JsonDataException when
 * delivery_id is null or absent. Writing emits exactly that one key.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostDeliveryConfirmArrivalTapeJobJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostDeliveryConfirmArrivalTapeJob>() {

    val options: JsonReader.Options = JsonReader.Options.of("delivery_id")
    /**
     * "deliveryId" is the Kotlin property name used in error messages, while the JSON key is
     * delivery_id.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "deliveryId")

    override fun fromJson(reader: JsonReader): PostDeliveryConfirmArrivalTapeJob {
        // Set when the key appears with an explicit null, so the absent-key check below does not
        // report it again.
        var deliveryId_ = false
        var _errorMessages = emptySet<String?>()

        reader.beginObject()
        var deliveryId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    var item = longAdapter.fromJson(reader)
                    if (item == null) {
                        deliveryId_ = true
                        // The message names both the property and the JSON key. For example,
                        // {"delivery_id": null} yields an unexpected-null error for deliveryId at
                        // delivery_id.
                        val error = Util.unexpectedNull("deliveryId", "delivery_id", reader).message
                        _errorMessages = _errorMessages + error
                    } else {
                        deliveryId = item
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
        // An absent (not explicitly null) property is reported as missing
        if (deliveryId == null && !deliveryId_) {
            val error = Util.missingProperty("deliveryId", "delivery_id", reader).message
            _errorMessages = _errorMessages + error
        }
        // Any collected message stops the read before construction, so the !! below only runs with
        // a value present.
        if (_errorMessages.isNotEmpty()) {
            throw JsonDataException(_errorMessages.joinToString("\n"))
        }

        return PostDeliveryConfirmArrivalTapeJob(
            deliveryId = deliveryId!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PostDeliveryConfirmArrivalTapeJob?) {
        // The message points the caller to nullSafe() for nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("delivery_id")
        longAdapter.toJson(writer, value.deliveryId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostDeliveryConfirmArrivalTapeJob)"
    }
}
