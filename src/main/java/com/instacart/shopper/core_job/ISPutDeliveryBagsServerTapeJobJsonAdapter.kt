/*
 * Converts ISPutDeliveryBagsServerTapeJob to and from JSON with the keys deliveryId, bags and
 * batch_id. fromJson records a message for each required field that is null or absent. Once the
 * object ends, it throws them together in one JsonDataException, or otherwise builds the job.
 * batch_id is optional: absent or null leaves batchId null without any message.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.delivery.ISBagLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISPutDeliveryBagsServerTapeJobJsonAdapter(moshi: Moshi) : JsonAdapter<ISPutDeliveryBagsServerTapeJob>() {
    /**
     * The JSON name batch_id differs from the property batchId; index 2 of these options maps it
     * back.
     */
    val options: JsonReader.Options = JsonReader.Options.of("deliveryId", "bags", "batch_id")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "deliveryId")
    val listOfNullableEAdapter: JsonAdapter<List<ISBagLocation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ISBagLocation::class.java), emptySet(), "bags")
    /**
     * Boxed Long adapter whose result is stored as is, unlike the two required fields, which are
     * checked for null.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "batchId")

    override fun fromJson(reader: JsonReader): ISPutDeliveryBagsServerTapeJob {
        var set: Set<String> = emptySet()
        reader.beginObject()
        var deliveryId: Long? = null
        var bags: List<ISBagLocation>? = null
        var batchId: Long? = null
        // These flags mark a key seen with a null value, so the post-loop check reports it once as
        // an unexpected null rather than also as missing.
        var bagsSet = false
        var deliveryIdSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result: Long? = this.longAdapter.fromJson(reader)
                    if (result == null) {
                        set = set + Util.unexpectedNull("deliveryId", "deliveryId", reader).message.orEmpty()
                        deliveryIdSet = true
                    } else {
                        deliveryId = result
                    }
                }
                1 -> {
                    val result: List<ISBagLocation>? = this.listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        set = set + Util.unexpectedNull("bags", "bags", reader).message.orEmpty()
                        bagsSet = true
                    } else {
                        bags = result
                    }
                }
                2 -> {
                    // No flag or message is recorded here. A missing or null batch_id just leaves
                    // batchId null, and a repeated key keeps the last value.
                    batchId = this.nullableLongAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (!deliveryIdSet && deliveryId == null) {
            set = set + Util.missingProperty("deliveryId", "deliveryId", reader).message.orEmpty()
        }
        if (bags == null && !bagsSet) {
            set = set + Util.missingProperty("bags", "bags", reader).message.orEmpty()
        }
        // An empty set proves deliveryId and bags were read non-null, so the !! assertions hold.
        // For example, {"deliveryId":3} fails with a single missing-bags message.
        if (set.size == 0) {
            return ISPutDeliveryBagsServerTapeJob(deliveryId!!, bags!!, batchId)
        } else {
            throw JsonDataException(set.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: ISPutDeliveryBagsServerTapeJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("deliveryId")
            this.longAdapter.toJson(writer, value.deliveryId)
            writer.name("bags")
            this.listOfNullableEAdapter.toJson(writer, value.bags)
            writer.name("batch_id")
            this.nullableLongAdapter.toJson(writer, value.batchId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISPutDeliveryBagsServerTapeJob)"
    }
}
