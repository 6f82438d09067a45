/*
 * Converts between a five-property JSON object and ISTransactionHistoryItem. It reads id through a
 * Long adapter, date and amount through a String adapter, and is_instant_payout through a Boolean
 * adapter; these four are required. destination is optional: it is read through a separate adapter
 * and never adds an error. fromJson collects unexpected-null and missing-property messages while
 * it reads. It throws them together before it builds the item. toJson writes all five properties
 * in declaration order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISTransactionHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<ISTransactionHistoryItem>() {
    /**
     * selectName returns indices 0 through 4 in exactly this order, and these indices are what the
     * when branches in fromJson match.
     */
    private val options = JsonReader.Options.of("id", "date", "amount", "is_instant_payout",
            "destination")

    /**
     * The Long, String and Boolean adapters are fetched once, at construction, and reused on every
     * read and write.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "date")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "isInstantPayout")

    /**
     * Used only for destination, whose null is accepted as a normal value rather than recorded as
     * an error.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "destination")

    override fun fromJson(reader: JsonReader): ISTransactionHistoryItem {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var id: Long? = null
        var date: String? = null
        var amount: String? = null
        var isInstantPayout: Boolean? = null
        var destination: String? = null
        // There is no flag for destination, because an absent or null destination is not treated
        // as an error.
        var idIsSet = false
        var dateIsSet = false
        var amountIsSet = false
        var isInstantPayoutIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val read = longAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
                        idIsSet = true
                    } else {
                        id = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("date", "date", reader).message.orEmpty()
                        dateIsSet = true
                    } else {
                        date = read
                    }
                }
                2 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("amount", "amount", reader).message.orEmpty()
                        amountIsSet = true
                    } else {
                        amount = read
                    }
                }
                3 -> {
                    // The Boolean adapter reads the flag from a JSON boolean, and a JSON null
                    // takes the error path below.
                    val read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("isInstantPayout", "is_instant_payout",
                                reader).message.orEmpty()
                        isInstantPayoutIsSet = true
                    } else {
                        isInstantPayout = read
                    }
                }
                // A JSON null here simply leaves destination null, and a repeated key keeps the
                // last value.
                4 -> destination = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required property counts as missing only when it was neither stored nor seen as null.
        if (!idIsSet && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        if (!dateIsSet && date == null) {
            errors = errors + Util.missingProperty("date", "date", reader).message.orEmpty()
        }
        if (!amountIsSet && amount == null) {
            errors = errors + Util.missingProperty("amount", "amount", reader).message.orEmpty()
        }
        if (!isInstantPayoutIsSet && isInstantPayout == null) {
            errors = errors + Util.missingProperty("isInstantPayout", "is_instant_payout",
                    reader).message.orEmpty()
        }
        // For an empty object {}, four missing-property messages (id, date, amount,
        // isInstantPayout) end up in one exception, one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The four required values are non-null here, because any null or missing one would have
        // thrown above; destination passes through as read.
        val result = ISTransactionHistoryItem(
            id = id!!,
            date = date!!,
            amount = amount!!,
            isInstantPayout = isInstantPayout!!,
            destination = destination
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ISTransactionHistoryItem?) {
        // Writing a null item is refused outright; callers that need null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("is_instant_payout")
        booleanAdapter.toJson(writer, value.isInstantPayout)
        // A null destination is written as a JSON null value, and whether the writer keeps or
        // drops that name depends on its serializeNulls setting.
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value.destination)
        writer.endObject()
    }

    /**
     * Labels this adapter with its target type when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ISTransactionHistoryItem)"
}
