/*
 * Converts ISPerfOrderIssue to and from a JSON object with Moshi. fromJson matches each name
 * against a fixed option list, stores values in locals and builds the object at the end, while
 * toJson writes all five keys in a fixed order. Both directions share the String and Date adapters
 * resolved once from the constructor's Moshi.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.Date

@Suppress("unused", "LocalVariableName")
class ISPerfOrderIssueJsonAdapter(moshi: Moshi) : JsonAdapter<ISPerfOrderIssue>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ISPerfOrderIssue)"

  /**
   * The index order here must match the when branches in fromJson, from 0 for item_name through 4
   * for color.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_name", "item_image_url",
      "category", "date", "color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemName")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ISPerfOrderIssue {
    val errors: Set<JsonDataException> = emptySet()
    var itemName: String? = null
    var itemImageUrl: String? = null
    var category: String? = null
    var date: Date? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option's index or -1; a key that appears twice overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> itemName = nullableStringAdapter.fromJson(reader)
        1 -> itemImageUrl = nullableStringAdapter.fromJson(reader)
        2 -> category = nullableStringAdapter.fromJson(reader)
        3 -> date = nullableDateAdapter.fromJson(reader)
        4 -> color = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped, name and value, so unrecognized fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Keys absent from the input leave their locals null, which every constructor parameter
    // accepts; the JSON color key maps to hexColor.
    return ISPerfOrderIssue(
        itemName = itemName,
        itemImageUrl = itemImageUrl,
        category = category,
        date = date,
        hexColor = color
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ISPerfOrderIssue?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_name")
    nullableStringAdapter.toJson(writer, value.itemName)
    writer.name("item_image_url")
    nullableStringAdapter.toJson(writer, value.itemImageUrl)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value.date)
    // Null fields go to the nested adapters, so whether a null key appears in output depends on
    // the writer's serializeNulls setting.
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.hexColor)
    writer.endObject()
  }
}
