/*
 * Converts ISEarningsTooltip to and from a JSON object with five keys. fromJson accepts keys in
 * any order and rejects a null or missing title or text with one combined JsonDataException. It
 * tracks in a bit mask which optional keys appeared, and absent optional keys yield null. toJson
 * writes all five keys in fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISEarningsTooltipJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISEarningsTooltip>() {
  /**
   * Positions here are the indices returned by selectName: 0 is title through 4 for footer.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "action",
      "close_button_text", "footer")

  /**
   * Serves both title and text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableISTooltipActionAdapter: JsonAdapter<ISTooltipAction?> =
      moshi.adapter(ISTooltipAction::class.java, emptySet(), "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "closeButtonText")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ISEarningsTooltip").append(')') }

  override fun fromJson(reader: JsonReader): ISEarningsTooltip {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Bits 0x4, 0x8 and 0x10 stand for action, close_button_text and footer; each is cleared when
    // its key is read, whatever the value.
    var _mask = -1
    var title: String? = null
    // Set when title arrives as JSON null, so it is not also reported as missing.
    var titleWasNull = false
    var text: String? = null
    var textWasNull = false
    var action: ISTooltipAction? = null
    var closeButtonText: String? = null
    var footer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textWasNull = true
          } else {
            text = value
          }
        }
        2 -> {
          action = nullableISTooltipActionAdapter.fromJson(reader)
          // Clears bit 0x4 only; the other bits keep their state because this uses and, not
          // assignment.
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          closeButtonText = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        4 -> {
          footer = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached for title only if the key never appeared, since a JSON null was already reported in
    // the loop.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!textWasNull && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe3 is -1 with bits 0x4, 0x8 and 0x10 cleared, meaning all three optional keys were
    // present.
    if (_mask == 0xffffffe3.toInt()) {
      return ISEarningsTooltip(
          title = title!!,
          text = text!!,
          action = action,
          closeButtonText = closeButtonText,
          footer = footer
      )
    } else {
      // Any optional key whose bit is still set was absent and becomes null; with only "action"
      // read the mask is 0xfffffffb, so closeButtonText and footer are passed as null.
      return ISEarningsTooltip(
          title = title!!,
          text = text!!,
          action = if ((_mask and 0x4) == 0) {
            action
          } else {
            null
          },
          closeButtonText = if ((_mask and 0x8) == 0) {
            closeButtonText
          } else {
            null
          },
          footer = if ((_mask and 0x10) == 0) {
            footer
          } else {
            null
          },
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISEarningsTooltip?) {
    // Throws rather than writing JSON null for a null tooltip.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("action")
    nullableISTooltipActionAdapter.toJson(writer, value.action)
    writer.name("close_button_text")
    nullableStringAdapter.toJson(writer, value.closeButtonText)
    writer.name("footer")
    nullableStringAdapter.toJson(writer, value.footer)
    writer.endObject()
  }
}
