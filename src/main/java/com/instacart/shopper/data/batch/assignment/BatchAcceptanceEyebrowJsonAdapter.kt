/*
 * Converts BatchAcceptanceEyebrow to and from JSON. It reads the three optional strings through a
 * nullable string adapter and the title and description through the Text adapter obtained from
 * Moshi. fromJson gathers every problem with the required title and description into a set. After
 * the whole object has been consumed, it throws one JsonDataException that lists them all. A bit
 * mask tracks which optional keys were present, and the constructor call is chosen from it.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.batch.assignment.BatchAcceptanceEyebrow.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BatchAcceptanceEyebrowJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatchAcceptanceEyebrow>() {
  /**
   * Positions 0 to 4 here are the branch numbers that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("milestone_id", "icon_url",
      "background_color", "title", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "milestoneId")

  private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): BatchAcceptanceEyebrow {
    // Problems are collected and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    var milestoneId: String? = null
    var iconUrl: String? = null
    var backgroundColor: String? = null
    var title: Text? = null
    var description: Text? = null
    // These flags separate a title or description sent as JSON null, which is reported as an
    // unexpected null, from one never sent, which is reported as missing after the loop.
    var titleWasNull = false
    var descriptionWasNull = false
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          milestoneId = nullableStringAdapter.fromJson(reader)
          // Bits 0, 1 and 2 are cleared for milestone_id, icon_url and background_color
          // respectively; title and description use no bits.
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
        }
        2 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x4.inv()
        }
        3 -> {
          val result = textAdapter.fromJson(reader)
          // A JSON null here is recorded as an error rather than thrown at once, so reading
          // continues and later problems are reported too.
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        4 -> {
          val result = textAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message
            descriptionWasNull = true
          } else {
            description = result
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
    // Example: an object with title null and no description ends with two messages, an unexpected
    // null for title and a missing description, joined by a newline into one exception.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!descriptionWasNull && description == null) {
      errors = errors + Util.missingProperty("description", "description", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 is -1 with the three low bits cleared, meaning all three optional keys appeared;
    // title!! and description!! cannot fail here because a null or absent one has already thrown.
    return if (_mask == 0xfffffff8.toInt()) {
      BatchAcceptanceEyebrow(
          milestoneId = milestoneId,
          iconUrl = iconUrl,
          backgroundColor = backgroundColor,
          title = title!!,
          description = description!!
      )
    } else {
      // An optional field whose bit is still set was never read and is passed as null.
      BatchAcceptanceEyebrow(
          milestoneId = if ((_mask and 0x1) != 0) null else milestoneId,
          iconUrl = if ((_mask and 0x2) != 0) null else iconUrl,
          backgroundColor = if ((_mask and 0x4) != 0) null else backgroundColor,
          title = title!!,
          description = description!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BatchAcceptanceEyebrow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("milestone_id")
    nullableStringAdapter.toJson(writer, value.milestoneId)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value.backgroundColor)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("description")
    textAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BatchAcceptanceEyebrow)"
}
