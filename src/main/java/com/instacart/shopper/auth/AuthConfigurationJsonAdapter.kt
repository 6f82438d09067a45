/*
 * Converts AuthConfiguration to and from JSON with Moshi, mapping three snake_case keys to the
 * constructor fields. fromJson reads the object once and hands each value to a per-type adapter
 * obtained from the Moshi passed in. It records every null or absent required field as a message
 * and throws them all together only after the object is closed. toJson writes the three keys in a
 * fixed order, alvotia_client_id included.
 */
package com.instacart.shopper.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType")
class AuthConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthConfiguration>() {
  /**
   * The index of each name here is what selectName returns, so the when branches 0, 1 and 2 must
   * keep this order; any other name gives -1.
   */
  val options: JsonReader.Options = JsonReader.Options.of("recaptcha_configuration",
      "auth_configuration_token", "alvotia_client_id")

  val recaptchaConfigurationAdapter: JsonAdapter<RecaptchaConfiguration> =
      moshi.adapter(RecaptchaConfiguration::class.java, emptySet(), "recaptchaConfiguration")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authConfigurationToken")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alvotiaClientId")

  override fun fromJson(reader: JsonReader): AuthConfiguration {
    var recaptchaConfiguration: RecaptchaConfiguration? = null
    var authConfigurationToken: String? = null
    var alvotiaClientId: String? = null
    // These flags tell an explicit JSON null, already reported by unexpectedNull, apart from an
    // absent key, so each field gets one message, never both.
    var recaptchaConfigurationSetToNull = false
    var authConfigurationTokenSetToNull = false
    // Messages accumulate instead of failing fast, so a body lacking both required keys reports
    // both, joined by newlines.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key comes back as null here and is recorded as an error,
          // not stored.
          val value = recaptchaConfigurationAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("recaptchaConfiguration",
                "recaptcha_configuration", reader).message.orEmpty()
            recaptchaConfigurationSetToNull = true
          } else {
            // A later duplicate key overwrites the value, but an error recorded earlier for the
            // same key stays and still causes a throw.
            recaptchaConfiguration = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("authConfigurationToken",
                "auth_configuration_token", reader).message.orEmpty()
            authConfigurationTokenSetToNull = true
          } else {
            authConfigurationToken = value
          }
        }
        // A null or absent value leaves alvotiaClientId null and raises no error.
        2 -> alvotiaClientId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result_recaptchaConfiguration: RecaptchaConfiguration? = recaptchaConfiguration
    var result_authConfigurationToken: String? = authConfigurationToken
    var result_alvotiaClientId: String? = alvotiaClientId
    // Example: {"alvotia_client_id":"x"} leaves both flags false and both values null, so this
    // check and the next each add a missingProperty message.
    if (!recaptchaConfigurationSetToNull && result_recaptchaConfiguration == null) {
      errors = errors + Util.missingProperty("recaptchaConfiguration", "recaptcha_configuration",
          reader).message.orEmpty()
    }

    if (!authConfigurationTokenSetToNull && result_authConfigurationToken == null) {
      errors = errors + Util.missingProperty("authConfigurationToken", "auth_configuration_token",
          reader).message.orEmpty()
    }

    // The !! below cannot fail: a required value is null only when a null or missing error was
    // recorded.
    if (errors.isEmpty()) {
      return AuthConfiguration(
          result_recaptchaConfiguration!!,
          result_authConfigurationToken!!,
          result_alvotiaClientId)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
    }
  }

  /**
   * A null value is rejected outright; the exception text tells callers to wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: AuthConfiguration?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recaptcha_configuration")
    recaptchaConfigurationAdapter.toJson(writer, value.recaptchaConfiguration)
    writer.name("auth_configuration_token")
    stringAdapter.toJson(writer, value.authConfigurationToken)
    writer.name("alvotia_client_id")
    nullableStringAdapter.toJson(writer, value.alvotiaClientId)
    writer.endObject()
  }

  /**
   * 44 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AuthConfiguration").append(')') }
}
