/*
 * Converts BatchAcceptanceEyebrow.Text to and from JSON with a required "text", read by a string
 * adapter, and an optional "color", read by a nullable one. A null or absent text is collected as
 * an error and thrown as one JsonDataException after the object ends. _mask0 records whether color
 * was present, and that choice picks between two constructor calls.
 */
package com.instacart.shopper.data.batch.assignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BatchAcceptanceEyebrow_TextJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatchAcceptanceEyebrow.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  override fun fromJson(reader: JsonReader): BatchAcceptanceEyebrow.Text {
    // Problems are collected and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    var text: String? = null
    var color: String? = null
    var textWasNull = false
    // Only bit 1 is used: -3 equals -1 with bit 1 cleared, so _mask0 becomes -3 once a color key
    // is read and stays -1 otherwise.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for text comes back as null here and is recorded instead of thrown. It
          // also sets textWasNull, so the missing-property message is not added as well.
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textWasNull = true
          } else {
            text = result
          }
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!textWasNull && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return if (_mask0 == -3) {
      BatchAcceptanceEyebrow.Text(
          text = text!!,
          color = color
      )
    } else {
      // Reached only when no color key was read; bit 1 is then still set, so color is passed as
      // null.
      BatchAcceptanceEyebrow.Text(
          text = text!!,
          color = if ((_mask0 and 0x2) == 0) color else null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BatchAcceptanceEyebrow.Text?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BatchAcceptanceEyebrow.Text)"
}
