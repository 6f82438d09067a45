/*
 * Reads and writes outage push JSON with Moshi, using one string adapter for all three fields.
 * fromJson matches each name against a fixed option list and records in a bit mask which fields
 * arrived non-null. It collects null-value errors until the object closes, then chooses a
 * constructor from that mask. toJson writes the three fields in a fixed order.
 */
package com.instacart.shopper.notification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISOutagePushJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISOutagePush>() {

    /**
     * selectName returns an index into this list, so cases 0, 1 and 2 in fromJson mean title,
     * message and status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "message",
        "status"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ISOutagePush")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ISOutagePush {
        // Starts with all bits set, and a non-null title, message or status clears bit 0, 1 or 2.
        // The value -8 therefore means all three were read. For example, title and status alone
        // give -1 and ~1 and ~4 = -6, which leaves bit 1 set for message.
        var localMask: Int = -1

        var title: String? = null
        var message: String? = null
        var status: String? = null

        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        // A null value records an error instead of throwing, so every null field
                        // is reported in one exception.
                        errors = errors + (Util.unexpectedNull("title", "title", reader).message ?: "")
                    } else {
                        localMask = localMask and 1.inv()
                    }

                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        errors = errors + (Util.unexpectedNull("message", "message", reader).message ?: "")
                    } else {
                        localMask = localMask and 2.inv()
                    }

                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        errors = errors + (Util.unexpectedNull("status", "status", reader).message ?: "")
                    } else {
                        localMask = localMask and 4.inv()
                    }

                }
                -1 -> {
                    // Unknown names give -1, and their values are skipped so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        return if (localMask == -8) {
            ISOutagePush(
                title = title ?: "",
                message = message ?: "",
                status = status ?: ""
            )
        } else {
            // When a field is missing, Kotlin's default-argument constructor fills each parameter
            // whose mask bit is still set with its declared default.
            val constructorToUse =
                ISOutagePush::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            return constructorToUse.newInstance(title ?: "", message ?: "", status ?: "", localMask, null)
        }
    }


    override fun toJson(writer: JsonWriter, value: ISOutagePush?) {
        // A null value is rejected here and needs a nullSafe wrapper.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.endObject()
    }
}
