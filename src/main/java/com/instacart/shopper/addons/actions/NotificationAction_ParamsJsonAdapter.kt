/*
 * Reads and writes the params object of a notification action, whose only known key is batch_id.
 * Unknown keys are skipped, and a missing or null batch_id leaves it null.
 */
package com.instacart.shopper.addons.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationAction_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationAction.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("batch_id")

    /**
     * The boxed Long type lets this adapter read and write JSON null for the batch id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "batchId")

    override fun fromJson(reader: JsonReader): NotificationAction.Params {
        // This stays null unless batch_id appears, and a later duplicate key overwrites an earlier
        // value.
        var batchId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> batchId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationAction.Params(
                batchId = batchId
        )
    }

    /**
     * batch_id is always written, as a JSON null when batchId is null, so the output never omits
     * the key.
     */
    override fun toJson(writer: JsonWriter, value: NotificationAction.Params?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_id")
        nullableLongAdapter.toJson(writer, value.batchId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationAction.Params"})"
    }
}
