/*
 * Converts ShiftCancellationRequest to and from JSON for Moshi, and all four fields are required.
 * fromJson reads each known key through a shared String or Boolean adapter. It records an
 * unexpected-null message when a value is JSON null and a missing-property message when a key
 * never appears, then throws every collected message at once. toJson emits the four keys in a
 * fixed order, mapping the Kotlin property names back to their JSON names.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ShiftCancellationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShiftCancellationRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("date", "use_sick_pay", "reason",
        "forgiven")
    /**
     * One String adapter serves both date and reason, and one Boolean adapter serves both
     * use_sick_pay and forgiven.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dayToCancel")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "useSickPay")

    override fun fromJson(reader: JsonReader): ShiftCancellationRequest {
        // Field errors are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var dayToCancel: String? = null
        var useSickPay: Boolean? = null
        var reason: String? = null
        var forgiveness: Boolean? = null
        // One flag per field. Each marks an explicit null, so the missing-property pass below
        // skips that field and reports it only once.
        var dayToCancelNullFlag = false
        var useSickPayNullFlag = false
        var reasonNullFlag = false
        var forgivenessNullFlag = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options list: 0 is date, 1 is use_sick_pay, 2 is reason and 3 is
            // forgiven, while -1 is any other key.
            when (reader.selectName(options)) {
                0 -> {
                    val date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        errors = errors + Util.unexpectedNull("dayToCancel", "date", reader).message
                        dayToCancelNullFlag = true
                    } else {
                        // A repeated date key overwrites the earlier value, but an error from an
                        // earlier null stays in the set.
                        dayToCancel = date
                    }
                }

                1 -> {
                    val sickPay = booleanAdapter.fromJson(reader)
                    if (sickPay == null) {
                        errors = errors + Util.unexpectedNull("useSickPay", "use_sick_pay", reader).message
                        useSickPayNullFlag = true
                    } else {
                        useSickPay = sickPay
                    }
                }
                2 -> {
                    val reasonValue = stringAdapter.fromJson(reader)
                    if (reasonValue == null) {
                        errors = errors + Util.unexpectedNull("reason", "reason", reader).message
                        reasonNullFlag = true
                    } else {
                        reason = reasonValue
                    }
                }
                3 -> {
                    val forgiven = booleanAdapter.fromJson(reader)
                    if (forgiven == null) {
                        errors = errors + Util.unexpectedNull("forgiveness", "forgiven", reader).message
                        forgivenessNullFlag = true
                    } else {
                        forgiveness = forgiven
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
        // Example: {"date": null, "use_sick_pay": true, "forgiven": false} gives an
        // unexpected-null message for date and a missing-property message for reason, so the
        // exception carries two lines.
        if (!dayToCancelNullFlag && dayToCancel == null) {
            errors = errors + Util.missingProperty("dayToCancel", "date", reader).message
        }
        if (!useSickPayNullFlag && useSickPay == null) {
            errors = errors + Util.missingProperty("useSickPay", "use_sick_pay", reader).message
        }
        if (!reasonNullFlag && reason == null) {
            errors = errors + Util.missingProperty("reason", "reason", reader).message
        }
        if (!forgivenessNullFlag && forgiveness == null) {
            errors = errors + Util.missingProperty("forgiveness", "forgiven", reader).message
        }
        // Messages are joined by newlines, and the Set keeps only one copy of identical messages.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every !! here is reached only when no error was recorded, which means all four fields
        // were set.
        return ShiftCancellationRequest(
            dayToCancel!!,
            useSickPay!!,
            reason!!,
            forgiveness!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ShiftCancellationRequest?) {
        // Throws on null input; wrap with nullSafe() to allow null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.dayToCancel)
        writer.name("use_sick_pay")
        booleanAdapter.toJson(writer, value.useSickPay)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("forgiven")
        booleanAdapter.toJson(writer, value.forgiveness)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShiftCancellationRequest)"
}
