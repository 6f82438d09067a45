/*
 * Reads and writes ShiftCancellation for Moshi, with keys matched by index against options. method
 * is required and must not be null, while instructions and manager_email may be null or absent.
 * All field errors surface as one JsonDataException after the object ends, and toJson writes the
 * three keys in a fixed order.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ShiftCancellationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShiftCancellation>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key, which is
     * then skipped together with its value.
     */
    val options: JsonReader.Options = JsonReader.Options.of("instructions", "method",
        "manager_email")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "instructions")
    val shiftCancellationMethodAdapter: JsonAdapter<ShiftCancellationMethod> =
            moshi.adapter(ShiftCancellationMethod::class.java, emptySet(), "method")

    override fun fromJson(reader: JsonReader): ShiftCancellation {
        // Field errors are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var instructions: String? = null
        var method: ShiftCancellationMethod? = null
        var managerEmail: String? = null
        // Tells an explicit null method apart from an absent one, so each case yields exactly one
        // message.
        var methodNullFlag = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> instructions = nullableStringAdapter.fromJson(reader)

                1 -> {
                    val cancellationMethod = shiftCancellationMethodAdapter.fromJson(reader)
                    if (cancellationMethod == null) {
                        errors = errors + Util.unexpectedNull("method", "method", reader).message
                        methodNullFlag = true
                    } else {
                        method = cancellationMethod
                    }
                }
                2 -> managerEmail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only instructions adds the missing-property message for method, and
        // the throw below fires.
        if (!methodNullFlag && method == null) {
            errors = errors + Util.missingProperty("method", "method", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // method!! cannot fail here, because a null method always left an error in the set.
        return ShiftCancellation(
            instructions,
            method!!,
            managerEmail
        )
    }

    override fun toJson(writer: JsonWriter, value: ShiftCancellation?) {
        // Rejects null rather than writing it; nullSafe() is needed for nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("method")
        shiftCancellationMethodAdapter.toJson(writer, value.method)
        writer.name("manager_email")
        nullableStringAdapter.toJson(writer, value.managerEmail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShiftCancellation)"
}
