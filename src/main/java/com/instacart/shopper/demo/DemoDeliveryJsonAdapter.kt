/*
 * Converts DemoDelivery to and from a JSON object by hand. fromJson walks the keys, matches each
 * against options by index, skips unknown ones, and collects a message for each non-nullable field
 * given an explicit null rather than failing at the first. Once the object closes, any messages
 * are thrown together; otherwise absent fields take DemoDelivery's defaults. toJson writes the
 * five fields in a fixed order.
 */
package com.instacart.shopper.demo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

// GENERATED
internal class DemoDeliveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DemoDelivery>() {
    /**
     * The index of each name is what the when branches in fromJson match on, id at 0 through
     * summary at 4, so reordering breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "order_delivery_id", "role_name", "comment", "summary")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "roleName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "summary")

    override fun toString(): String = "GeneratedJsonAdapter(DemoDelivery)"

    override fun fromJson(reader: JsonReader): DemoDelivery {
        // The ids start null so an absent key can fall back to -1 below; the string fields start
        // empty, matching the DemoDelivery defaults.
        var id: Long? = null
        var orderDeliveryId: Long? = null
        var roleName: String? = ""
        var comment: String? = ""
        var summary: String? = ""
        // Holds every null-violation message so one exception can report all of them.
        val errors = mutableSetOf<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val newValue = longAdapter.fromJson(reader)
                    if (newValue == null) {
                        // An explicit null for id is recorded, not thrown, so reading goes on to
                        // the end of the object.
                        errors += Util.unexpectedNull("id", "id", reader).message!!
                    } else {
                        id = newValue
                    }
                }

                1 -> {
                    val newValue = longAdapter.fromJson(reader)
                    if (newValue == null) {
                        errors += Util.unexpectedNull("orderDeliveryId", "order_delivery_id",
                            reader).message!!
                    } else {
                        orderDeliveryId = newValue
                    }
                }

                2 -> roleName = nullableStringAdapter.fromJson(reader)
                3 -> comment = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val newValue = stringAdapter.fromJson(reader)
                    if (newValue == null) {
                        errors += Util.unexpectedNull("summary", "summary", reader).message!!
                    } else {
                        summary = newValue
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
        // Example: {"id": null, "summary": null} yields two messages joined by a newline in one
        // JsonDataException.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // An absent id or order_delivery_id becomes -1; for example {"summary": "x"} gives id -1,
        // orderDeliveryId -1 and empty roleName and comment.
        return DemoDelivery(
            id = id ?: -1,
            orderDeliveryId = orderDeliveryId ?: -1,
            roleName = roleName,
            comment = comment,
            summary = summary ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: DemoDelivery?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("order_delivery_id")
        longAdapter.toJson(writer, value.orderDeliveryId)

        writer.name("role_name")
        nullableStringAdapter.toJson(writer, value.roleName)

        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)

        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)

        writer.endObject()
    }
}
