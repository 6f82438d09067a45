/*
 * Converts the JSON object with keys "text" and "on_click" to and from
 * EarningsSection.RichTextSectionFooter. "text" goes through the adapter Moshi supplies for
 * IDSText, and "on_click" is read as a nullable string. fromJson walks the object's names once,
 * stores each known value and skips unknown names. Both properties are nullable, so an absent key
 * and an explicit JSON null both end up as null. toJson writes both keys, in the same order every
 * time.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarningsSection_RichTextSectionFooterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarningsSection.RichTextSectionFooter>() {
  /**
   * selectName returns the position in this list: 0 for "text", 1 for "on_click", and -1 for any
   * other name. The order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "on_click")

  private val nullableIDSTextAdapter: JsonAdapter<EarningsSection.RichTextSectionFooter.IDSText?> =
      moshi.adapter(EarningsSection.RichTextSectionFooter.IDSText::class.java, emptySet(), "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "onClick")

  override fun fromJson(reader: JsonReader): EarningsSection.RichTextSectionFooter {
    // No property here is required, so nothing is ever collected.
    val errors: Set<String> = emptySet()
    var text: EarningsSection.RichTextSectionFooter.IDSText? = null
    var onClick: String? = null
    reader.beginObject()
    // mask0 starts with all 32 bits set. Reading "text" clears bit 0 and reading "on_click" clears
    // bit 1, so an object with both keys leaves 0xfffffffc.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableIDSTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          onClick = nullableStringAdapter.fromJson(reader)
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
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both branches pass the same two values, so {"text": {...}} alone yields onClick = null
    // either way.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      EarningsSection.RichTextSectionFooter(
          text = text,
          onClick = onClick
      )
    } else {
      // Both defaults are null, the value an unset parameter already holds
      EarningsSection.RichTextSectionFooter(text, onClick)
    }
  }

  override fun toJson(writer: JsonWriter, value: EarningsSection.RichTextSectionFooter?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableIDSTextAdapter.toJson(writer, value.text)
    writer.name("on_click")
    nullableStringAdapter.toJson(writer, value.onClick)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("EarningsSection.RichTextSectionFooter").append(')') 
  }
}
