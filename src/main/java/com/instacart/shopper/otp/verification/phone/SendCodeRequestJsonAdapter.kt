/*
 * Converts SendCodeRequest to and from JSON for Moshi, requiring phone_number and treating the
 * other two keys as optional. fromJson walks the object once, matches each key to an index in
 * options, and hands the value to one of three per-type adapters built from the given Moshi. Every
 * null or missing-field problem goes into one set of messages, and a single JsonDataException
 * reports them all. A bit mask records which optional keys appeared and decides how the result is
 * built.
 */
package com.instacart.shopper.otp.verification.phone

import com.instacart.shopper.otp.verification.BotPreventionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Collects all property errors before failing; absent optional fields default to null.
 */
class SendCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendCodeRequest>() {
    /**
     * Index order here is the case order in fromJson: 0 phone_number, 1 auth_configuration_token,
     * 2 bot_prevention_data; unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
            "auth_configuration_token", "bot_prevention_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "configToken")

    private val nullableBotPreventionDataAdapter: JsonAdapter<BotPreventionData?> =
            moshi.adapter(BotPreventionData::class.java, emptySet(), "botPreventionData")

    override fun fromJson(reader: JsonReader): SendCodeRequest? {
        var errors: Set<String> = emptySet()
        var phoneNumber: String? = null
        var phoneNumberSetToNull = false
        var configToken: String? = null

        var botPreventionData: BotPreventionData? = null

        reader.beginObject()
        // All bits start set; bit 0x2 is cleared when auth_configuration_token is read and bit 0x4
        // when bot_prevention_data is read, so a bit still set means that key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A JSON null is recorded as an error and flagged, so the missing-property
                    // check below does not add a second message for the same key.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("phoneNumber", "phone_number",
                                reader).message.orEmpty()
                        phoneNumberSetToNull = true
                    } else {
                        phoneNumber = value
                    }
                }
                1 -> {
                    configToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    botPreventionData = nullableBotPreventionDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only a key that never appeared reaches this branch; both ways of ending with a null
        // phoneNumber add an error, so the !! below runs only on a non-null value.
        if (!phoneNumberSetToNull && phoneNumber == null) {
            errors = errors + Util.missingProperty("phoneNumber", "phone_number",
                    reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -1 with bits 0x2 and 0x4 cleared is -7, meaning both optional keys were present.
        // Otherwise each bit still set yields null for its field; for example, reading only the
        // token key gives -3, so botPreventionData is null.
        return if (mask0 == -7) {
            SendCodeRequest(
                    phoneNumber = phoneNumber!!,
                    configToken = configToken,
                    botPreventionData = botPreventionData
            )
        } else {
            SendCodeRequest(
                    phoneNumber = phoneNumber!!,
                    configToken = if ((mask0 and 0x2) != 0) null else configToken,
                    botPreventionData = if ((mask0 and 0x4) != 0) null else botPreventionData
            )
        }
    }

    /**
     * Nullable fields go through the nullable adapters, so a null token or bot data is written as
     * JSON null, which Moshi's writer drops unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: SendCodeRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("auth_configuration_token")
        nullableStringAdapter.toJson(writer, value.configToken)
        writer.name("bot_prevention_data")
        nullableBotPreventionDataAdapter.toJson(writer, value.botPreventionData)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SendCodeRequest").append(')')
    }
}
