/*
 * Converts IssueSummary to and from JSON with a single String adapter for all three fields. Every
 * field is optional but non-null. fromJson reports an explicit null as an error, while a missing
 * key leaves its bit set in a mask and gets an empty string. toJson always writes all three keys.
 */
package com.instacart.shopper.data.store_status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IssueSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IssueSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag", "title", "details")

  /**
   * The same adapter serves tag, title and details, since all three are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  public override fun fromJson(reader: JsonReader): IssueSummary? {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String> = emptySet()
    var tag: String? = null
    var title: String? = null
    var details: String? = null
    // Bit 0 (0x1) tracks tag, bit 1 (0x2) title and bit 2 (0x4) details. Each bit is cleared when
    // its key appears, whether the value is null or not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // tag
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("tag", "tag", reader).message.orEmpty()
          } else {
            tag = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // title
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
          } else {
            title = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // details
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("details", "details", reader).message.orEmpty()
          } else {
            details = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required here, so errors can only come from explicit nulls. The object's closing
    // brace has already been consumed when this throws.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 is -1 with the low three bits cleared, so every key was seen. Example:
    // {"tag":"late"} clears only bit 0, giving 0xfffffffe, so the else branch sets title and
    // details to empty strings.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IssueSummary(
          tag = tag!!,
          title = title!!,
          details = details!!
      )
    } else {
      // Fill in defaults for the parameters that were absent
      return IssueSummary(
          tag = if ((mask0 and 0x1) != 0) "" else tag!!,
          title = if ((mask0 and 0x2) != 0) "" else title!!,
          details = if ((mask0 and 0x4) != 0) "" else details!!
      )
    }
  }

  /**
   * An empty-string field is written as "" instead of being left out.
   */
  public override fun toJson(writer: JsonWriter, value: IssueSummary?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("details")
    stringAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("IssueSummary").append(')') }
}
