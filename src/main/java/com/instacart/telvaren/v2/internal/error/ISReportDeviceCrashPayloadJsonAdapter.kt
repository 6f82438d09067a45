/*
 * Moshi adapter that reads and writes ISReportDeviceCrashPayload as a two-key JSON object and
 * hands the values to Moshi's String and Date adapters. On reading, it collects every null or
 * missing key before failing, so one exception lists all the problems.
 */
package com.instacart.telvaren.v2.internal.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ISReportDeviceCrashPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ISReportDeviceCrashPayload>() {
  /**
   * The order matters: selectName returns 0 for device_token and 1 for crashed_at, which matches
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_token",
      "crashed_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "crashedAt")

  override fun fromJson(reader: JsonReader): ISReportDeviceCrashPayload {
    // Problems are collected so that all of them are reported together.
    var errors: Set<Throwable> = emptySet()
    var deviceToken: String? = null
    var crashedAt: Date? = null
    // These flags stop a key given as null from also being reported as missing after the loop.
    var deviceTokenWasNull = false
    var crashedAtWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deviceToken", "device_token", reader)
            deviceTokenWasNull = true
          } else {
            deviceToken = result
          }
        }
        1 -> {
          val result = dateAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("crashedAt", "crashed_at", reader)
            crashedAtWasNull = true
          } else {
            crashedAt = result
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
    // For {"device_token": null} the errors are an unexpected null for deviceToken and a missing
    // crashedAt, thrown together as one JsonDataException with two lines.
    if (!deviceTokenWasNull && deviceToken == null) {
      errors = errors + Util.missingProperty("deviceToken", "device_token", reader)
    }
    if (crashedAt == null && !crashedAtWasNull) {
      errors = errors + Util.missingProperty("crashedAt", "crashed_at", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both values are non-null here, because any null or absent key would have added an error and
    // thrown above.
    return ISReportDeviceCrashPayload(
        deviceToken = deviceToken!!,
        crashedAt = crashedAt!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ISReportDeviceCrashPayload?) {
    // To write nullable values, wrap this adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_token")
    stringAdapter.toJson(writer, value.deviceToken)
    writer.name("crashed_at")
    dateAdapter.toJson(writer, value.crashedAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ISReportDeviceCrashPayload"})"
}
