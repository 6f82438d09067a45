/*
 * Converts ShiftCancellationInfo to and from JSON for Moshi. fromJson walks the object once and
 * matches keys against options by index. Each value goes to a per-type adapter built from the
 * Moshi instance at construction. Field errors collect in a set and are thrown together after
 * endObject. toJson writes all five keys in a fixed order through the same adapters.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ShiftCancellationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShiftCancellationInfo>() {
    /**
     * The key order here fixes the indexes that selectName returns and that the when branches in
     * fromJson match, so reordering one without the other mixes up fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("warning", "description",
        "can_use_sick_pay", "attendance_status", "forgiveness")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "warning")
    /**
     * The boxed Boolean type is requested so that canUseSickPay can hold null.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUseSickPay")
    val attendanceStatusAdapter: JsonAdapter<AttendanceStatus> =
            moshi.adapter(AttendanceStatus::class.java, emptySet(), "attendanceStatus")
    val nullableShiftCancellationForgivenessAdapter: JsonAdapter<ShiftCancellationForgiveness?>
            = moshi.adapter(ShiftCancellationForgiveness::class.java, emptySet(), "forgiveness")

    override fun fromJson(reader: JsonReader): ShiftCancellationInfo {
        // Field errors are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var warning: String? = null
        var description: String? = null
        var canUseSickPay: Boolean? = null
        var attendanceStatus: AttendanceStatus? = null
        var forgiveness: ShiftCancellationForgiveness? = null
        // Set when attendance_status is present but null, so the missing-property check after the
        // loop does not add a second message for the same field.
        var attendanceStatusNullFlag = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> warning = nullableStringAdapter.fromJson(reader)

                1 -> description = nullableStringAdapter.fromJson(reader)

                2 -> canUseSickPay = nullableBooleanAdapter.fromJson(reader)

                3 -> {
                    val status = attendanceStatusAdapter.fromJson(reader)
                    // Recorded instead of thrown, so the rest of the object is still consumed
                    // before the exception.
                    if (status == null) {
                        errors = errors + Util.unexpectedNull("attendanceStatus", "attendance_status",
                            reader).message
                        attendanceStatusNullFlag = true
                    } else {
                        attendanceStatus = status
                    }
                }
                4 -> forgiveness = nullableShiftCancellationForgivenessAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} adds a missing-property message. {"attendance_status": null} skips this
        // check because the flag is set, and yields only the unexpected-null message.
        if (!attendanceStatusNullFlag && attendanceStatus == null) {
            errors = errors + Util.missingProperty("attendanceStatus", "attendance_status", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // attendanceStatus is non-null here because every path that leaves it null added an error
        // and threw above.
        return ShiftCancellationInfo(
            warning,
            description,
            canUseSickPay,
            attendanceStatus!!,
            forgiveness
        )
    }

    override fun toJson(writer: JsonWriter, value: ShiftCancellationInfo?) {
        // Null is rejected instead of written; callers wanting null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are handed to their adapters as they are. Whether a null property's name
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("warning")
        nullableStringAdapter.toJson(writer, value.warning)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("can_use_sick_pay")
        nullableBooleanAdapter.toJson(writer, value.canUseSickPay)
        writer.name("attendance_status")
        attendanceStatusAdapter.toJson(writer, value.attendanceStatus)
        writer.name("forgiveness")
        nullableShiftCancellationForgivenessAdapter.toJson(writer, value.forgiveness)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShiftCancellationInfo)"
}
