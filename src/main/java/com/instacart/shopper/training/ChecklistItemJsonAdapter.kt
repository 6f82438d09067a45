/*
 * Reads and writes ChecklistItem as a JSON object in one pass over its keys. fromJson matches each
 * key against options by index and decodes its value with a delegate adapter. It records an error
 * when a non-null field gets a JSON null, and clears one bit of mask per key seen. After the
 * object ends it throws if any error was recorded, and otherwise builds the item. toJson writes
 * every property under its JSON key in a fixed order.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChecklistItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistItem>() {
  /**
   * The index of each name here is its case number in the when inside fromJson, so reordering this
   * list without reordering the cases would send values to the wrong properties.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "description", "link", "content_data",
      "toggle", "completed", "disabled")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "title")

  /**
   * Shared by description and link, which are both nullable strings.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  val nullableContentDataAdapter: JsonAdapter<ContentData?> =
      moshi.adapter<ContentData?>(ContentData::class.java, emptySet(), "contentData")

  val nullableToggleDataAdapter: JsonAdapter<ToggleData?> =
      moshi.adapter<ToggleData?>(ToggleData::class.java, emptySet(), "toggleData")

  /**
   * Shared by completed and disabled; a JSON null read through it is treated as an error, not as
   * false.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "completed")

  override fun toString(): String = "GeneratedJsonAdapter(ChecklistItem)"

  override fun fromJson(reader: JsonReader): ChecklistItem? {
    // A Set, so identical messages are reported once. Errors are gathered rather than thrown at
    // once, so that one exception lists every bad field.
    var missingProperties: Set<String> = emptySet()
    reader.beginObject()
    var title: String? = null
    var description: String? = null
    var link: String? = null
    var contentData: ContentData? = null
    var toggleData: ToggleData? = null
    var completed: Boolean = false
    var disabled: Boolean = false
    // Bit n is cleared when the key at options index n is seen. Only seven keys use bits 0 to 6,
    // so bit 7 stays set and a fully populated object leaves 0b10000000.
    var mask = 0b11111111
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name is skipped before its
          // value.
          reader.skipValue()
        }
        0 -> {
          val tmpTitle = stringAdapter.fromJson(reader)
          if (tmpTitle == null) {
            // A present but null title still clears its bit below; the throw after endObject stops
            // the item from being built with a null title.
            missingProperties = missingProperties +
                Util.unexpectedNull("title", "title", reader).message.orEmpty()
          } else {
            title = tmpTitle
          }
          mask = mask and 0b11111110
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11111101
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11111011
        }
        3 -> {
          contentData = nullableContentDataAdapter.fromJson(reader)
          mask = mask and 0b11110111
        }
        4 -> {
          toggleData = nullableToggleDataAdapter.fromJson(reader)
          mask = mask and 0b11101111
        }
        5 -> {
          val tmpCompleted = booleanAdapter.fromJson(reader)
          if (tmpCompleted == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("completed", "completed", reader).message.orEmpty()
          } else {
            completed = tmpCompleted
          }
          mask = mask and 0b11011111
        }
        6 -> {
          val tmpDisabled = booleanAdapter.fromJson(reader)
          if (tmpDisabled == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("disabled", "disabled", reader).message.orEmpty()
          } else {
            disabled = tmpDisabled
          }
          mask = mask and 0b10111111
        }
      }
    }
    reader.endObject()
    // Thrown only after endObject, so the reader has finished the whole object first.
    if (missingProperties.size != 0) {
      val messages = missingProperties.joinToString("\n")
      throw JsonDataException(messages)
    }
    // Example: JSON with only title and completed clears bits 0 and 5, leaving 0b11011110, so the
    // second branch runs.
    return if (mask == 0b10000000.toInt()) {
      ChecklistItem(
          title = title!!,
          description = description,
          link = link,
          contentData = contentData,
          toggleData = toggleData,
          completed = completed,
          disabled = disabled
      )
    } else {
      // Repeats the data class defaults by hand: a missing title becomes empty, and completed and
      // disabled keep their initial false.
      ChecklistItem(
          title = title ?: "",
          description = description,
          link = link,
          contentData = contentData,
          toggleData = toggleData,
          completed = completed,
          disabled = disabled
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChecklistItem?) {
    if (value_ == null) {
      // Null items have to go through a nullSafe wrapper instead of reaching this adapter.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("content_data")
    nullableContentDataAdapter.toJson(writer, value_.contentData)
    writer.name("toggle")
    nullableToggleDataAdapter.toJson(writer, value_.toggleData)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }
}
