/*
 * Moshi adapter that converts SendEmailCodeResponse to and from a JSON object with keys sid and
 * next_code_at_unix_seconds. fromJson reads the object once and matches each key against options
 * by index. It gathers every null or missing-value problem into one set, and only after endObject
 * does it either throw a single JsonDataException or build the object. toJson writes both keys in
 * a fixed order.
 */
package com.instacart.shopper.otp.verification.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class SendEmailCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendEmailCodeResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "sid", "next_code_at_unix_seconds"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "nextCodeAtUnixSec")


  override fun fromJson(reader: JsonReader): SendEmailCodeResponse {
    // Problems are collected and reported together once the whole object is read.
    var errors: Set<String?> = emptySet()
    var sid: String? = null
    var sidWasNull = false
    var nextCodeAtUnixSec: Long? = null
    // Starts at -1, with all bits set; reading next_code_at_unix_seconds clears bit 1, so
    // afterwards the mask equals 0xfffffffd, which is -3 as an Int.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sid", "sid", reader).message
            sidWasNull = true
          } else {
            sid = value
          }
        }
        1 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("nextCodeAtUnixSec",
                "next_code_at_unix_seconds", reader).message
          } else {
            nextCodeAtUnixSec = value
          }

          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that was present with a null value was already reported as an unexpected null, so a
    // missing property is reported only when the key never appeared.
    if (!sidWasNull && sid == null) {
      errors = errors + Util.missingProperty("sid", "sid", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // When the key was present (mask is -3), the null check above guarantees a value. When it was
    // absent, the mask stays -1 and the second branch passes 0, so {"sid":"a"} yields
    // nextCodeAtUnixSec 0 with no error.
    return if (mask == 0xfffffffd.toInt()) {
      SendEmailCodeResponse(
          sid = sid!!,
          // Non-null value is guaranteed
          // because any problem was reported above.
          nextCodeAtUnixSec = nextCodeAtUnixSec!!
      )
    } else {
      SendEmailCodeResponse(sid!!, nextCodeAtUnixSec ?: 0)
    }


  }

  /**
   * A null value throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SendEmailCodeResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sid")
    stringAdapter.toJson(writer, value.sid)

    writer.name("next_code_at_unix_seconds")
    longAdapter.toJson(writer, value.nextCodeAtUnixSec)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SendEmailCodeResponse)"
}
