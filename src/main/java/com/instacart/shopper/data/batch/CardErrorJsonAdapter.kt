/*
 * Converts CardError to and from a JSON object with the keys title, sheet_title and sheet_message.
 * One shared nullable String adapter reads and writes all three values. fromJson records in a bit
 * mask which keys it actually saw and builds the CardError from that mask. toJson always writes
 * the same three names in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CardError>() {
  /**
   * The order here fixes the indexes that selectName returns: 0 is title, 1 is sheet_title and 2
   * is sheet_message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "sheet_title",
      "sheet_message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun fromJson(reader: JsonReader): CardError? {
    var title: String? = null
    var sheetTitle: String? = null
    var sheetMessage: String? = null
    reader.beginObject()
    // All bits start set. Each key that is read clears its own bit (title bit 0x1, sheet_title
    // 0x2, sheet_message 0x4), even when its JSON value is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sheetTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sheetMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so an unknown key whose value is a nested object or
          // array is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all three keys were read, the mask is 0xfffffff8. For input with only title and
    // sheet_message, the mask is 0xfffffffa, bit 0x2 is still set, and sheetTitle becomes null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CardError(
          title,
          sheetTitle,
          sheetMessage
      )
    } else {
      // Parameters that were not read take their default value
      CardError(
          if ((mask0 and 0x1) != 0) null else title,
          if ((mask0 and 0x2) != 0) null else sheetTitle,
          if ((mask0 and 0x4) != 0) null else sheetMessage
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CardError?) {
    if (value == null) {
      // A null CardError is rejected here instead of being written as JSON null.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // Whether a null field shows up in the output as "title": null or is left out depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("sheet_title")
    nullableStringAdapter.toJson(writer, value.sheetTitle)
    writer.name("sheet_message")
    nullableStringAdapter.toJson(writer, value.sheetMessage)
    writer.endObject()
  }

  /**
   * The 29 is only the builder's starting capacity; the builder grows to fit the longer label.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CardError").append(')') }
}
