/*
 * Converts OrderDeliveryAlcoholRefundReason to and from JSON, treating reason as required and
 * description as nullable. fromJson collects every problem with reason in an errors set and throws
 * one JsonDataException joining them after the whole object is read. As a result, reason!! is
 * reached only when reason holds a value.
 */
package com.instacart.shopper.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDeliveryAlcoholRefundReasonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDeliveryAlcoholRefundReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "description")

    private val alcoholRefundReasonAdapter: JsonAdapter<AlcoholRefundReason> = moshi.adapter(AlcoholRefundReason::class.java,
            emptySet(), "reason")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): OrderDeliveryAlcoholRefundReason {
        var errors: Set<JsonDataException> = emptySet()
        var reason: AlcoholRefundReason? = null
        // Separates a reason key present with JSON null from an absent key, so the null case
        // reports unexpectedNull and not also missingProperty.
        var reasonSetToNull = false
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = alcoholRefundReasonAdapter.fromJson(reader)
                    if (result == null) {
                        // Keep reading so that all problems are reported together.
                        errors = errors + Util.unexpectedNull("reason", "reason", reader)
                        reasonSetToNull = true
                    } else {
                        reason = result
                    }
                }
                // description has no default, so a missing key passes null to the constructor.
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"description":"x"} leaves reason null and the flag false, adding
        // missingProperty; {"reason":null} sets the flag, so only unexpectedNull is reported.
        if (reason == null && !reasonSetToNull) {
            errors = errors + Util.missingProperty("reason", "reason", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return OrderDeliveryAlcoholRefundReason(
                reason = reason!!,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDeliveryAlcoholRefundReason?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        // reason is non-null in the type, so the non-nullable adapter writes it without a null
        // check.
        alcoholRefundReasonAdapter.toJson(writer, value.reason)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDeliveryAlcoholRefundReason)"
}
