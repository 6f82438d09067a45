/*
 * Converts ISAccount to and from a JSON object of nine snake_case keys. A non-null String adapter
 * handles the five required fields, a nullable String adapter handles referer and
 * threatmetrix_session_id, and a nullable Long adapter handles the two numeric ids. fromJson
 * accepts keys in any order and records every problem in a set. After the object ends it throws
 * them together as one JsonDataException, so a caller sees all missing or null required fields at
 * once. A bit mask tracks which of the three defaulted properties appeared, choosing between read
 * values and defaults. toJson writes all nine keys in a fixed order.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class ISAccountJsonAdapter(moshi: Moshi) : JsonAdapter<ISAccount>() {

    /**
     * A name's position in this list is the index that selectName returns and that each when
     * branch matches. It also equals that property's constructor parameter index, which the mask
     * bits use.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("first_name", "last_name", "email", "phone", "zip_code", "referer",
            "threatmetrix_session_id", "country_id", "calling_code")

    /**
     * One adapter instance serves all five required strings, firstName through zipCode.
     */
    val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "referralCode")

    val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "countryId")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ISAccount").append(')') }

    override fun fromJson(reader: JsonReader): ISAccount {
        // Problems are collected so that all of them are reported together
        var errors: Set<Throwable> = emptySet()
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var zipCode: String? = null
        var referralCode: String? = null
        var sessionId: String? = null
        var countryId: Long? = null
        var callingCode: Long? = null
        // Starts with all 32 bits set. Reading threatmetrix_session_id, country_id or calling_code
        // clears bit 6, 7 or 8, the constructor position of that property.
        var mask0 = -1
        // These flags mark a required key that was present but null, so the same field is not
        // reported again as missing after the loop.
        var firstNameWasNull = false
        var lastNameWasNull = false
        var emailWasNull = false
        var phoneWasNull = false
        var zipCodeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A null required string is recorded and flagged instead of thrown at once,
                    // and parsing goes on so later fields can add their own errors. A later
                    // duplicate key carrying a value does not remove this error.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("firstName", "first_name", reader)
                        firstNameWasNull = true
                    } else {
                        firstName = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("lastName", "last_name", reader)
                        lastNameWasNull = true
                    } else {
                        lastName = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("email", "email", reader)
                        emailWasNull = true
                    } else {
                        email = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("phone", "phone", reader)
                        phoneWasNull = true
                    } else {
                        phone = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("zipCode", "zip_code", reader)
                        zipCodeWasNull = true
                    } else {
                        zipCode = value
                    }
                }
                // referer has no mask bit: it starts as null and stays null when absent, which the
                // constructor accepts.
                5 -> referralCode = nullableStringAdapter.fromJson(reader)
                6 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl index).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    countryId = nullableLongAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl index).inv()
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    callingCode = nullableLongAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl index).inv()
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a required key that never appeared is reported here, since its variable is null and
        // its WasNull flag is unset.
        if (!firstNameWasNull && firstName == null) {
            errors = errors + Util.missingProperty("firstName", "first_name", reader)
        }
        if (!lastNameWasNull && lastName == null) {
            errors = errors + Util.missingProperty("lastName", "last_name", reader)
        }
        if (!emailWasNull && email == null) {
            errors = errors + Util.missingProperty("email", "email", reader)
        }
        if (!phoneWasNull && phone == null) {
            errors = errors + Util.missingProperty("phone", "phone", reader)
        }
        if (!zipCodeWasNull && zipCode == null) {
            errors = errors + Util.missingProperty("zipCode", "zip_code", reader)
        }
        // Each collected exception's text goes on its own line of one JsonDataException; a missing
        // email plus a null phone gives a two-line message.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffe3f is -1 with bits 6, 7 and 8 cleared, meaning all three defaulted keys were
        // present, so the read values pass straight through. The !! on required fields cannot fail
        // here because the error check already threw. Otherwise each still-set bit turns its
        // property null. For example, with only country_id present the mask is 0xffffff7f, so
        // sessionId and callingCode become null and countryId keeps the parsed value.
        return if (mask0 == 0xfffffe3f.toInt()) {
            ISAccount(
                    firstName = firstName!!,
                    lastName = lastName!!,
                    email = email!!,
                    phone = phone!!,
                    zipCode = zipCode!!,
                    referralCode = referralCode,
                    sessionId = sessionId,
                    countryId = countryId,
                    callingCode = callingCode
            )
        } else {
            // Properties absent from the JSON fall back to their defaults
            ISAccount(
                    firstName = firstName!!,
                    lastName = lastName!!,
                    email = email!!,
                    phone = phone!!,
                    zipCode = zipCode!!,
                    referralCode = referralCode,
                    sessionId = if ((mask0 and 0x40) != 0) null else sessionId,
                    countryId = if ((mask0 and 0x80) != 0) null else countryId,
                    callingCode = if ((mask0 and 0x100) != 0) null else callingCode
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; wrap with nullSafe() for that. Keys are
     * written in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: ISAccount?) {
        if (value == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("referer")
        nullableStringAdapter.toJson(writer, value.referralCode)
        writer.name("threatmetrix_session_id")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("country_id")
        nullableLongAdapter.toJson(writer, value.countryId)
        writer.name("calling_code")
        nullableLongAdapter.toJson(writer, value.callingCode)
        writer.endObject()
    }
}
