/*
 * Parses and writes the change-phone form payload as a JSON object with five keys. fromJson reads
 * the keys in one pass and stores each recognised value, noting when a required field is an
 * explicit null. After endObject it checks for absent required fields, puts every problem into one
 * JsonDataException, and only then builds the object. new_phone_number is optional: its presence
 * is recorded in _flag, and a null for it is accepted.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePhoneStepPostData_ChangePhoneFormDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePhoneStepPostData.ChangePhoneFormData>() {
    /**
     * Each name's position is the index selectName returns, so the when branches 0 to 4 must keep
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("old_phone_number",
            "new_phone_number", "first_name", "last_name", "retry_count")

    /**
     * One adapter serves all three required string fields, and the name passed here labels Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "oldPhoneNumber")

    /**
     * Requests the same String type as above, because the required fields get their null check in
     * fromJson rather than from the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "newPhoneNumber")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "retryCount")

    override fun fromJson(reader: JsonReader): ChangePhoneStepPostData.ChangePhoneFormData {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        // Bit 1 cleared when "new_phone_number" was present.
        var _flag: Int = -1
        var oldPhoneNumber: String? = null
        // Each WasNull flag tells an explicit null apart from an absent key, so a bad field yields
        // one error message, not two.
        var oldPhoneNumberWasNull = false
        var newPhoneNumber: String? = null
        var firstName: String? = null
        var firstNameWasNull = false
        var lastName: String? = null
        var lastNameWasNull = false
        var retryCount: Int? = null
        var retryCountWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Parsing continues after this error so that later fields are still
                        // checked. For example, a null old_phone_number and a missing last_name
                        // end up as two messages in the same exception.
                        errors += Util.unexpectedNull("oldPhoneNumber", "old_phone_number", reader).message
                        oldPhoneNumberWasNull = true
                    } else {
                        oldPhoneNumber = value
                    }
                }
                1 -> {
                    // Unlike the other fields, an explicit null here is a valid value and raises
                    // no error.
                    newPhoneNumber = nullableStringAdapter.fromJson(reader)
                    // Starting from -1 (all bits set), -3 clears the bit worth 2, so (_flag and 2)
                    // changes from 2 to 0 and the build step can tell the key was seen.
                    _flag = -3
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("firstName", "first_name", reader).message
                        firstNameWasNull = true
                    } else {
                        firstName = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("lastName", "last_name", reader).message
                        lastNameWasNull = true
                    } else {
                        lastName = value
                    }
                }
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("retryCount", "retry_count", reader).message
                        retryCountWasNull = true
                    } else {
                        retryCount = value
                    }
                }
            }
        }
        reader.endObject()

        // A required key that was never seen, and never null, is reported missing.
        if (!oldPhoneNumberWasNull && oldPhoneNumber == null) {
            errors += Util.missingProperty("oldPhoneNumber", "old_phone_number", reader).message
        }
        if (!firstNameWasNull && firstName == null) {
            errors += Util.missingProperty("firstName", "first_name", reader).message
        }
        if (!lastNameWasNull && lastName == null) {
            errors += Util.missingProperty("lastName", "last_name", reader).message
        }
        if (!retryCountWasNull && retryCount == null) {
            errors += Util.missingProperty("retryCount", "retry_count", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // A value of -3 means the key was read, so the parsed value, possibly null, is used as it
        // is. The else branch is reached only while _flag is still -1, where the bit test yields
        // null.
        return if (_flag == -3) {
            ChangePhoneStepPostData.ChangePhoneFormData(
                oldPhoneNumber = oldPhoneNumber as String,
                newPhoneNumber = newPhoneNumber,
                firstName = firstName as String,
                lastName = lastName as String,
                retryCount = retryCount as Int
            )
        }
        else {
            // "new_phone_number" was absent, so it defaults to null.
            ChangePhoneStepPostData.ChangePhoneFormData(
                oldPhoneNumber = oldPhoneNumber as String,
                newPhoneNumber = if ((_flag and 2) != 0) null else newPhoneNumber,
                firstName = firstName as String,
                lastName = lastName as String,
                retryCount = retryCount as Int
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChangePhoneStepPostData.ChangePhoneFormData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old_phone_number")
        stringAdapter.toJson(writer, value.oldPhoneNumber)
        writer.name("new_phone_number")
        // A null new number goes to the writer as a JSON null, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.newPhoneNumber)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("retry_count")
        intAdapter.toJson(writer, value.retryCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ChangePhoneStepPostData.ChangePhoneFormData").append(')')
    }
}
