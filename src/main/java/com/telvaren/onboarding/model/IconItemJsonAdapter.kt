/*
 * Converts IconItem to and from a JSON object with the keys icon_url, title and text. All three
 * fields are read through one nullable string adapter, and mask0 records which keys were seen.
 * When all three keys appeared, the plain constructor is used; otherwise the mask is passed on so
 * that missing fields get their null defaults. toJson writes the three keys in a fixed order and
 * throws on a null item.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IconItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IconItem>() {
  /**
   * The JSON key icon_url maps to the property iconUrl. The list order gives iconUrl index 0,
   * title 1 and text 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon_url", "title", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  override fun fromJson(reader: JsonReader): IconItem? {
    val errors = emptySet<String>()
    var iconUrl: String? = null
    var title: String? = null
    var text: String? = null
    // Bit 0 is iconUrl, bit 1 title and bit 2 text.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are dropped, so they are lost if the item is written out
          // again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 means the three low bits were all cleared. For {"title":"A"}, mask0 is
    // 0xfffffffd, so the else branch runs and iconUrl and text, whose bits are still set, become
    // null.
    return if (mask0 == 0xfffffff8.toInt()) {
      IconItem(
          iconUrl = iconUrl,
          title = title,
          text = text
      )
    } else {
      IconItem(
          iconUrl = iconUrl,
          title = title,
          text = text,
          _mask0 = mask0
      )
    }
  }

  /**
   * A null item throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: IconItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Uses the JSON key, not the property name.
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IconItem)"
}
