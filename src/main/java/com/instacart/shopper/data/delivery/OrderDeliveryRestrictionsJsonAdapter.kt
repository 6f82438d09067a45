/*
 * Converts OrderDeliveryRestrictions to and from JSON, using a MinAgeRestrictions adapter for the
 * required min_age object and a nullable Boolean adapter for the overspend flag. fromJson collects
 * min_age problems in a set and throws them together once the object is read. The flag is tracked
 * by one mask bit, so an absent key can be told apart from an explicit null.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OrderDeliveryRestrictionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDeliveryRestrictions>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("min_age", "new_item_and_quantify_item_disable_override_until_chat")

    private val minAgeRestrictionsAdapter: JsonAdapter<MinAgeRestrictions> =
        moshi.adapter(MinAgeRestrictions::class.java, emptySet(), "minAge")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "overspendRestriction")

    override fun fromJson(reader: JsonReader): OrderDeliveryRestrictions {
        var errors: Set<String> = emptySet()
        var minAge: MinAgeRestrictions? = null
        var minAgeUnexpectedNull = false
        var overspend: Boolean? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    val result = minAgeRestrictionsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("minAge", "min_age", reader).message.orEmpty()
                        minAgeUnexpectedNull = true
                    } else {
                        minAge = result
                    }
                }
                1 -> {
                    overspend = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // min_age has no mask bit and is checked through the flag instead. A JSON null records
        // unexpectedNull inside the loop, and this check adds missingProperty only when the key
        // never appeared.
        if (!minAgeUnexpectedNull && minAge == null) {
            errors = errors + Util.missingProperty("minAge", "min_age", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -3 is -1 with bit 0x2 cleared, meaning the key was present, so its value is kept even if
        // null. Otherwise the key was absent, (mask and 0x2) is nonzero and the value becomes
        // false. For example, {"min_age":{...}} gives false, while an explicit null for the flag
        // gives null.
        return if(mask == -3) {
            // minAge!! cannot fail here, because a null minAge always added an error and the throw
            // above ran first.
            OrderDeliveryRestrictions(minAge = minAge!!, overspendRestriction = overspend)
        } else {
            OrderDeliveryRestrictions(minAge = minAge!!,
                    overspendRestriction = if ((mask and 0x2) != 0) { false } else overspend)
        }
    }

    /**
     * Writes min_age through its adapter and the flag through the nullable adapter, under the same
     * JSON keys that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: OrderDeliveryRestrictions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_age")
        minAgeRestrictionsAdapter.toJson(writer, value.minAge)
        writer.name("new_item_and_quantify_item_disable_override_until_chat")
        nullableBooleanAdapter.toJson(writer, value.overspendRestriction)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDeliveryRestrictions)"
}
