/*
 * Converts BatchNudgeSettings to and from JSON whose names match the Kotlin property names. type,
 * deliveryId, sheetTitle and sheetMessage accept JSON null as a value. alertShown and id reject
 * null with a JsonDataException once the object has been read. flag0 records which of the six
 * names appeared: if all did, the values go straight to the constructor, and otherwise missing
 * ones fall back to the data class defaults, including a newly generated id. toJson writes all six
 * properties in a fixed order.
 */
package com.instacart.shopper.data.batch_nudge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

/**
 * [JsonAdapter] for [BatchNudgeSettings].
 */
public class BatchNudgeSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatchNudgeSettings>() {
    /**
     * selectName returns 0 to 5 in this order, or -1 for an unlisted name, which is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "alertShown",
            "deliveryId", "sheetTitle", "sheetMessage", "id")

    /**
     * Decoding of the enum is delegated to whichever adapter the Moshi instance supplies for
     * BatchNudgeType.
     */
    private val nullableBatchNudgeTypeAdapter: JsonAdapter<BatchNudgeType?> =
            moshi.adapter<BatchNudgeType?>(BatchNudgeType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "alertShown")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "deliveryId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "sheetTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    public override fun fromJson(reader: JsonReader): BatchNudgeSettings {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<Throwable> = emptySet()
        // Locals start at null except alertShown, which starts at its default of false; id stays
        // null because its default is random.
        var type: BatchNudgeType? = null
        var alertShown: Boolean? = false
        var deliveryId: Long? = null
        var sheetTitle: String? = null
        var sheetMessage: String? = null
        var id: String? = null
        // Bits 0 to 5 are cleared when type, alertShown, deliveryId, sheetTitle, sheetMessage and
        // id are seen, in that order.
        var flag0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null is stored as is and still clears the bit, so an explicit null and
                    // an absent type both give null.
                    type = nullableBatchNudgeTypeAdapter.fromJson(reader)
                    flag0 = flag0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("alertShown", "alertShown", reader)
                    } else {
                        alertShown = value
                    }
                    flag0 = flag0 and 0xfffffffd.toInt()
                }
                2 -> {
                    deliveryId = nullableLongAdapter.fromJson(reader)
                    flag0 = flag0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sheetTitle = nullableStringAdapter.fromJson(reader)
                    flag0 = flag0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sheetMessage = nullableStringAdapter.fromJson(reader)
                    flag0 = flag0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A null id is an error and does not produce a new UUID; only an absent id
                    // gets one.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader)
                    } else {
                        id = value
                    }
                    flag0 = flag0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffc0 means all six low bits are cleared, so every name appeared; JSON without id
        // leaves bit 5 set and takes the else branch.
        if (flag0 == 0xffffffc0.toInt()) {
            return BatchNudgeSettings(
                type = type,
                alertShown = alertShown!!,
                deliveryId = deliveryId,
                sheetTitle = sheetTitle,
                sheetMessage = sheetMessage,
                id = id!!
            )
        } else {
            // A missing id gets a new random UUID on each decode, so decoding the same id-less
            // JSON twice yields two different ids.
            return BatchNudgeSettings(
                type = type,
                alertShown = alertShown ?: false,
                deliveryId = deliveryId,
                sheetTitle = sheetTitle,
                sheetMessage = sheetMessage,
                id = id ?: UUID.randomUUID().toString()
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: BatchNudgeSettings?) {
        // A null value throws; nullSafe is the wrapper for writing nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableBatchNudgeTypeAdapter.toJson(writer, value.type)

        writer.name("alertShown")
        booleanAdapter.toJson(writer, value.alertShown)

        writer.name("deliveryId")
        nullableLongAdapter.toJson(writer, value.deliveryId)

        writer.name("sheetTitle")
        nullableStringAdapter.toJson(writer, value.sheetTitle)

        writer.name("sheetMessage")
        nullableStringAdapter.toJson(writer, value.sheetMessage)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BatchNudgeSettings").append(')')
    }
}
