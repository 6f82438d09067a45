/*
 * Converts BarcodeNotFoundView to and from a JSON object with the keys "title", "subtitle" and
 * "footer". "title" and "subtitle" may be null or absent and share one nullable string adapter.
 * "footer" must be present and non-null and is read as a list of Button through
 * listOfNullableEAdapter. Reading gathers every problem and throws them together as one
 * JsonDataException. Writing always emits all three keys in the same order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PickingItemBarcodeNotFoundFlow_BarcodeNotFoundViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView>() {
  /**
   * Order matters: selectName yields 0 for "title", 1 for "subtitle" and 2 for "footer", matching
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "footer")
 
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")
 
  private val listOfNullableEAdapter: JsonAdapter<List<Button>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java), emptySet(),
      "footer")
 
  override fun toString(): String = "GeneratedJsonAdapter(PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView)"
 
  override fun fromJson(reader: JsonReader): PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView {
    // All problems are collected and reported together
    var errors: Set<Throwable> = emptySet()
    var title: String? = null
    var subtitle: String? = null
    var footer: List<Button>? = null
    var footer_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("footer", "footer", reader)
            // Setting the flag stops the missing-property check from adding a second error for the
            // same key. With {"title": "x"} alone, footer stays null and the flag stays false, so
            // a missing-property error is thrown instead.
            footer_Set = true
          } else {
            footer = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipping only the name would leave the value to be read as the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (footer == null && !footer_Set) {
      errors = errors + Util.missingProperty("footer", "footer", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView(
    title = title,
    subtitle = subtitle,
    footer = footer!!
    )
  }

  override fun toJson(writer: JsonWriter,
      value: PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("footer")
    listOfNullableEAdapter.toJson(writer, value.footer)
    writer.endObject()
  }
}
