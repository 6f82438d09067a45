/*
 * Converts SendEmailCodeRequest to and from JSON. fromJson reads keys by their position in options
 * and requires a non-null "email". It accepts null or absent values for the other three keys and
 * skips unknown keys. If email was null or missing, it throws one JsonDataException. toJson writes
 * all four keys in a fixed order.
 */
package com.instacart.shopper.otp.verification.email

import com.instacart.shopper.otp.verification.BotPreventionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SendEmailCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendEmailCodeRequest>() {

    /**
     * Order matters: selectName returns 0 for "email" through 3 for "bot_prevention_data",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "previous_sid", "auth_configuration_token", "bot_prevention_data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")
    /**
     * Used for both previous_sid and auth_configuration_token; unlike stringAdapter, its null
     * results are stored directly and not treated as errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "previousSid")
    private val nullableBotPreventionDataAdapter: JsonAdapter<BotPreventionData?> =
        moshi.adapter(BotPreventionData::class.java, emptySet(), "botPreventionData")

    override fun fromJson(reader: JsonReader): SendEmailCodeRequest {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var email: String? = null
        // Tells "email":null apart from an absent email, so exactly one error message is produced
        // for that field.
        var emailWasNull = false
        var previousSid: String? = null
        var configToken: String? = null
        var botPreventionData: BotPreventionData? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                errors = errors + Util.unexpectedNull("email", "email", reader).message
                emailWasNull = true
              } else {
                email = value
              }
            }
            // An explicit null and a missing key both leave previousSid null; a repeated key keeps
            // the last value read.
            1 -> {
              previousSid = nullableStringAdapter.fromJson(reader)
            }
            2 -> {
              configToken = nullableStringAdapter.fromJson(reader)
            }
            3 -> {
              botPreventionData = nullableBotPreventionDataAdapter.fromJson(reader)
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()

        // Example: {"previous_sid":"a"} has no email, so this check adds a missing-property
        // message and the exception below is thrown.
        if (!emailWasNull && email == null) {
            errors = errors + Util.missingProperty("email", "email", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Absent optional fields fall back to their null defaults.
        val result = SendEmailCodeRequest(
            email = email!!,
            previousSid = previousSid,
            configToken = configToken,
            botPreventionData = botPreventionData
        )
        return result
      }

    override fun toJson(writer: JsonWriter, value: SendEmailCodeRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        // When a value is null the adapter emits a JSON null, which the writer drops together with
        // its name unless it is set to serialize nulls.
        writer.name("previous_sid")
        nullableStringAdapter.toJson(writer, value.previousSid)

        writer.name("auth_configuration_token")
        nullableStringAdapter.toJson(writer, value.configToken)

        writer.name("bot_prevention_data")
        nullableBotPreventionDataAdapter.toJson(writer, value.botPreventionData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendEmailCodeRequest)"
}
