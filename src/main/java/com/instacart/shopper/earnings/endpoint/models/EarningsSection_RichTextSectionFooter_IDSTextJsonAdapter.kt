/*
 * Converts the JSON object with keys "text" and "color" to and from
 * EarningsSection.RichTextSectionFooter.IDSText. "text" must be a non-null string and "color" may
 * be null or absent. fromJson records a null "text" in errors while reading. After endObject it
 * adds a missing-property message if "text" never appeared, then throws one JsonDataException with
 * the messages joined by newlines. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EarningsSection_RichTextSectionFooter_IDSTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarningsSection.RichTextSectionFooter.IDSText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  override fun fromJson(reader: JsonReader): EarningsSection.RichTextSectionFooter.IDSText {
    // Problems are collected and reported together once the object is read.
    var errors: Set<String?> = emptySet()
    var text: String? = null
    var color: String? = null
    reader.beginObject()
    var mask0 = -1
    // Set when "text" was present but null, so the missing-property check after the loop does not
    // add a second message for the same key.
    var textNullReported = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _tmpText = stringAdapter.fromJson(reader)
          if (_tmpText == null) {
            errors += Util.unexpectedNull("text", "text", reader).message.orEmpty()
            textNullReported = true
          } else {
            text = _tmpText
          }
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check must come after endObject, because only then is it known that the "text" key
    // never appeared at all.
    if (!textNullReported && text == null) {
      errors += Util.missingProperty("text", "text", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Only the "color" branch clears a mask bit (bit 1), so mask0 equals 0xfffffffd exactly when
    // "color" appeared. Reaching this point means no errors were thrown, so text is non-null and
    // the cast cannot fail.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EarningsSection.RichTextSectionFooter.IDSText(
          text = text as String,
          color = color
      )
    } else {
      // Reached only when "color" was absent. mask0 is then still -1, bit 0x2 is set, and color is
      // passed as null.
      return EarningsSection.RichTextSectionFooter.IDSText(text as String,
          if ((mask0 and 0x2) == 0) color else null)
    }
  }

  override fun toJson(writer: JsonWriter, value: EarningsSection.RichTextSectionFooter.IDSText?) {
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

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("EarningsSection.RichTextSectionFooter.IDSText")
      append(')') 
  }
}
