/*
 * Reads and writes ActiveOrderCardType by hand with Moshi's streaming reader and writer. The
 * nested order_delivery_card object is handed to an ActiveOrderDeliveryCard adapter taken from the
 * Moshi instance passed in. fromJson scans every key, records each problem it finds and throws
 * once at the end, while toJson writes the single key back.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveOrderCardTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveOrderCardType>() {
    /**
     * selectName below returns 0 for order_delivery_card and -1 for any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("order_delivery_card")

    val activeOrderDeliveryCardAdapter: JsonAdapter<ActiveOrderDeliveryCard> =
        moshi.adapter(ActiveOrderDeliveryCard::class.java, emptySet(), "card")

    override fun fromJson(reader: JsonReader): ActiveOrderCardType? {
        // Errors are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var card: ActiveOrderDeliveryCard? = null
        // Separates an explicit JSON null from an absent key, so a null value is reported only as
        // an unexpected null and not also as a missing property.
        var cardNull = false
        while (reader.hasNext()) {
            // If the key appears twice, a later non-null value overwrites the card, but an error
            // already added for an earlier null stays and still causes the throw.
            when (reader.selectName(options)) {
                0 -> {
                    val _card = activeOrderDeliveryCardAdapter.fromJson(reader)
                    if (_card == null) {
                        errors = errors + Util.unexpectedNull("card", "order_delivery_card", reader).message.orEmpty()
                        cardNull = true
                    } else {
                        card = _card
                    }
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop can read
                    // past them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (card == null && !cardNull) {
            errors = errors + Util.missingProperty("card", "order_delivery_card", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The cast cannot fail here, because an empty error set means card was assigned.
        return ActiveOrderCardType(
            card = card as ActiveOrderDeliveryCard
        )
    }

    /**
     * A null value is rejected instead of being written; callers that need to write null must use
     * the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: ActiveOrderCardType?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("order_delivery_card")
            activeOrderDeliveryCardAdapter.toJson(writer, value_.card)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ActiveOrderCardType")
        append(')')
    }
}
