/*
 * Converts ItemAttributePreferenceOptionView to and from a JSON object with Moshi. fromJson walks
 * the object's names and matches each one against a fixed option list. It hands each matched value
 * to a nested adapter taken from the Moshi instance and builds the view from what it found, so any
 * field the JSON leaves out stays null. toJson writes all four names every time and passes each
 * value, null or not, to the same nested adapters.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ItemAttributePreferenceOptionViewJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemAttributePreferenceOptionView>() {
  /**
   * The index of each name here is what selectName returns (title 0, subtitle 1, imageUrl 2,
   * callout 3), so reordering this list breaks the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "imageUrl",
      "callout")

  /**
   * One adapter serves both title and subtitle; the last argument is only the field name Moshi
   * reports in errors.
   */
  private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
      moshi.adapter(IDSTextEntity::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val nullableItemAttributePreferenceCalloutAdapter: JsonAdapter<ItemAttributePreferenceCallout?> =
      moshi.adapter(ItemAttributePreferenceCallout::class.java, emptySet(), "callout")

  public override fun fromJson(reader: JsonReader): ItemAttributePreferenceOptionView {
    var title: IDSTextEntity? = null
    var subtitle: IDSTextEntity? = null
    var imageUrl: String? = null
    var callout: ItemAttributePreferenceCallout? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableIDSTextEntityAdapter.fromJson(reader)
        1 -> subtitle = nullableIDSTextEntityAdapter.fromJson(reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> callout = nullableItemAttributePreferenceCalloutAdapter.fromJson(reader)
        -1 -> {
          // selectName gives -1 for a name outside options; skipping both name and value keeps the
          // reader aligned for the next pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemAttributePreferenceOptionView(
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl,
        callout = callout
    )
  }

  public override fun toJson(writer: JsonWriter, value: ItemAttributePreferenceOptionView?) {
    if (value == null) {
      // Null values must be handled by a nullSafe() wrapper around this adapter.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableIDSTextEntityAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableIDSTextEntityAdapter.toJson(writer, value.subtitle)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("callout")
    nullableItemAttributePreferenceCalloutAdapter.toJson(writer, value.callout)
    writer.endObject()
  }

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ItemAttributePreferenceOptionView").append(')')
  }
}
