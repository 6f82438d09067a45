/*
 * Moshi adapter that reads and writes DeviceVerificationChallengeResponse as a JSON object with
 * one string field. fromJson walks the object and skips unknown names. It collects explicit-null
 * and missing-field errors into one set and throws them together as a single JsonDataException.
 * toJson writes the same field back through a String adapter obtained from the Moshi instance.
 */
package com.instacart.shopper.security.device_verification.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceVerificationChallengeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceVerificationChallengeResponse>() {
  /**
   * selectName returns 0 for the "challenge" name and -1 for any other name, which drives the when
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "challenge")

  public override fun fromJson(reader: JsonReader): DeviceVerificationChallengeResponse {
    var errors: Set<String> = emptySet()
    var challenge: String? = null
    // Set when an explicit null was already reported, so it is not also reported as missing
    var challengeSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // The message is recorded rather than thrown at once, so every problem in the object
            // is reported together.
            errors = errors + Util.unexpectedNull("challenge", "challenge", reader).message.orEmpty()
            challengeSetToNull = true
          } else {
            challenge = value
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
    // This counts as missing only if the field never appeared. An explicit null was already
    // reported above.
    if (challenge == null && !challengeSetToNull) {
      errors = errors + Util.missingProperty("challenge", "challenge", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here. A null challenge always added an error, and any error throws before
    // this line.
    return DeviceVerificationChallengeResponse(
        challenge!!
      )
  }

  public override fun toJson(writer: JsonWriter, value: DeviceVerificationChallengeResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenge")
    stringAdapter.toJson(writer, value.challenge)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DeviceVerificationChallengeResponse)"
}
