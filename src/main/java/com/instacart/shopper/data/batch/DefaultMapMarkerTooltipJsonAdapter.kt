/*
 * Converts DefaultMapMarkerTooltip to and from JSON, with a required "text" key and nullable
 * text_color and background_color keys. fromJson reads every key first and records problems with
 * text in an error set. It throws one JsonDataException that lists all of them only after the
 * object has been fully read. The two color fields are tracked in a bit mask, the same way as in
 * the other adapters. toJson writes all three names in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DefaultMapMarkerTooltipJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultMapMarkerTooltip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "text_color",
      "background_color")

  /**
   * This adapter is for the required text field; a null it returns is reported as an error rather
   * than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textColor")

  public override fun fromJson(reader: JsonReader): DefaultMapMarkerTooltip? {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var text: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    // This flag keeps an explicit "text": null from also being reported as a missing property
    // after the loop.
    var textNullReported = false
    reader.beginObject()
    // text has no bit of its own; only bit 0x2 (text_color) and bit 0x4 (background_color) are
    // cleared as keys are read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // The message is stored and reading goes on, so the other keys are still consumed
            // before the error is thrown.
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textNullReported = true
          } else {
            text = value
          }
        }
        1 -> {
          textColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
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
    // Adds the error for the case where the "text" key never appeared at all.
    if (!textNullReported && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (errors.isNotEmpty()) {
      // With several problems, each message is on its own line of the single exception.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Bit 0x1 is never cleared, so having both colors gives 0xfffffff9. If only text_color was
    // read, the mask is 0xfffffffd and backgroundColor is null.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DefaultMapMarkerTooltip(
          text = text!!,
          textColor = textColor,
          backgroundColor = backgroundColor
      )
    } else {
      // Parameters that were not read take their default value
      DefaultMapMarkerTooltip(
          text = text!!,
          textColor = if ((mask0 and 0x2) != 0) null else textColor,
          backgroundColor = if ((mask0 and 0x4) != 0) null else backgroundColor
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: DefaultMapMarkerTooltip?) {
    // Only a non-null tooltip can be written; callers that need JSON null must use a null-safe
    // wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // text goes through the non-null adapter, matching its non-nullable property type.
    stringAdapter.toJson(writer, value.text)
    writer.name("text_color")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value.backgroundColor)
    writer.endObject()
  }

  /**
   * 44 is the builder's initial capacity for the label text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DefaultMapMarkerTooltip").append(')') }
}
