/*
 * Converts BatchOfferExclusivityOperation to and from JSON under the names batch_id, action,
 * locked_at and shopper_id. Each field goes through an adapter that is fetched once from the
 * supplied Moshi. Reading skips unknown names and tolerates absent or null locked_at and
 * shopper_id, but requires batch_id and action. Writing emits all four names in a fixed order.
 */
package com.instacart.shopper.batch.offer.exclusivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class BatchOfferExclusivityOperationJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatchOfferExclusivityOperation>() {

    /**
     * The order of this list fixes the indexes that selectName returns: 0 batch_id, 1 action, 2
     * locked_at, 3 shopper_id. Reordering it without changing the when branches would send values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_id", "action",
            "locked_at", "shopper_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "batchId")

    private val actionAdapter: JsonAdapter<BatchOfferExclusivityOperation.Action> =
            moshi.adapter<BatchOfferExclusivityOperation.Action>(BatchOfferExclusivityOperation.Action::class.java,
            emptySet(), "action")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "lockedAt")

    /**
     * javaObjectType requests the boxed Long adapter, so a JSON null for shopper_id reads as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "shopperId")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("BatchOfferExclusivityOperation").append(')') }

    override fun fromJson(reader: JsonReader): BatchOfferExclusivityOperation {
        var batchId: Long? = null
        var action: BatchOfferExclusivityOperation.Action? = null
        var lockedAt: Date? = null
        var shopperId: Long? = null
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        // These flags tell an explicit JSON null apart from an absent key, so a null batch_id or
        // action is reported as an unexpected null and not also as missing.
        var batchIdSetToNull = false
        var actionSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) { when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchId", "batch_id", reader).message.orEmpty()
                        // A later non-null batch_id in the same object still sets batchId, but
                        // this recorded error keeps the read failing.
                        batchIdSetToNull = true
                    } else {
                        batchId = value
                    }
                }
                1 -> {
                    val value = actionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("action", "action", reader).message.orEmpty()
                        actionSetToNull = true
                    } else {
                        action = value
                    }
                }
                2 -> lockedAt = nullableDateAdapter.fromJson(reader)
                3 -> shopperId = nullableLongAdapter.fromJson(reader)
                -1 -> { reader.skipName()
                        reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"batch_id": null} records an unexpected-null message for batchId, and
        // because action never appeared, a missing-property message for action. Both are thrown
        // together in one JsonDataException, joined by newlines.
        if (!batchIdSetToNull && batchId == null) {
            errors = errors + Util.missingProperty("batchId", "batch_id", reader).message.orEmpty()
        }
        if (!actionSetToNull && action == null) {
            errors = errors + Util.missingProperty("action", "action", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! operators cannot fail here, because every path that leaves batchId or action null
        // adds an error, and any error was thrown above.
        return BatchOfferExclusivityOperation(batchId = batchId!!, action = action!!, lockedAt = lockedAt,
                shopperId = shopperId)
    }

    override fun toJson(writer: JsonWriter, value: BatchOfferExclusivityOperation?) {
        if (value == null) { throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("batch_id")
        longAdapter.toJson(writer, value.batchId)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("locked_at")
        nullableDateAdapter.toJson(writer, value.lockedAt)
        writer.name("shopper_id")
        nullableLongAdapter.toJson(writer, value.shopperId)
        writer.endObject()
    }
}
