/*
 * Maps VendorData to and from a JSON object keyed "reference_id", "version" and "session_url".
 * fromJson requires reference_id and substitutes "v1" when the version key is absent. It leaves
 * sessionUrl null when its key is absent. All errors are gathered and thrown as one
 * JsonDataException before construction. toJson writes all three keys.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VendorDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VendorData>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "reference_id",
    "version",
    "session_url"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "referenceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionUrl")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VendorData").append(')')
    }

  override fun fromJson(reader: JsonReader): VendorData {
    var referenceId: String? = null
    // Set only when reference_id is present but null, so that case reports an unexpected-null
    // error instead of a missing-property one.
    var referenceIdSet = false
    var version: String? = null
    var sessionUrl: String? = null
    // Errors are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    // Bit 1 is cleared when "version" is read and bit 2 when "session_url" is read; reference_id
    // has no bit because it is required.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("referenceId", "reference_id", reader).message
            referenceIdSet = true
          } else {
            referenceId = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          // A null version records an error but still clears bit 1 below, so no "v1" default
          // applies, and the thrown exception prevents construction.
          if (result == null) {
            errors = errors + Util.unexpectedNull("version", "version", reader).message
          } else {
            version = result
          }
          mask = mask and -3
        }
        2 -> {
          sessionUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and -5
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!referenceIdSet && referenceId == null) {
      errors = errors + Util.missingProperty("referenceId", "reference_id", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff9 means both version and session_url appeared. For
    // {"reference_id":"a","version":"2"} the mask is 0xfffffffd, so the else branch keeps "2" and
    // sets sessionUrl to null.
    return if (mask == 0xfffffff9.toInt()) {
        VendorData(
          referenceId = referenceId!!,
          version = version!!,
          sessionUrl = sessionUrl
        )
      } else {
        @Suppress("UNCHECKED_CAST")
        val localVersion = if ((mask and 0x2) != 0) "v1" else version as String
        val localSessionUrl = if ((mask and 0x4) == 0) sessionUrl else null
        VendorData(
          referenceId = referenceId!!,
          version = localVersion,
          sessionUrl = localSessionUrl
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: VendorData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("reference_id")
    stringAdapter.toJson(writer, value.`referenceId`)
    writer.name("version")
    stringAdapter.toJson(writer, value.`version`)
    writer.name("session_url")
    nullableStringAdapter.toJson(writer, value.`sessionUrl`)
    writer.endObject()
  }
}
