/*
 * Converts ShiftCancellationForgiveness to and from a JSON object with "title" and "description"
 * keys, using one String adapter for both. fromJson walks the keys, gathers a message for each
 * null or absent property, and throws them together after endObject. toJson writes both keys in
 * fixed order and rejects a null value.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShiftCancellationForgivenessJsonAdapter(moshi: Moshi) : JsonAdapter<ShiftCancellationForgiveness>() {
  /**
   * selectName returns 0 for title, 1 for description and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): ShiftCancellationForgiveness {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    // These flags record that an unexpected null was already reported for the property.
    var title_set = false
    var description_set = false
    var _name: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _name = unexpectedNull("title", "title", reader, _name)
            title_set = true
          } else {
            title = _v
          }
        }
        1 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            _name = unexpectedNull("description", "description", reader, _name)
            description_set = true
          } else {
            description = _v
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"description":"x"}, title was never seen or flagged, so it is reported as missing
    // here.
    if (!title_set && title == null) {
      _name = missingProperty("title", "title", reader, _name)
    }
    if (!description_set && description == null) {
      _name = missingProperty("description", "description", reader, _name)
    }
    // Checked only after endObject, so one exception lists every bad property, one per line.
    if (_name.size != 0) {
      throw JsonDataException(_name.joinToString("\n"))
    }
    // Both casts hold because a null or absent value would have left _name non-empty and thrown
    // above.
    return ShiftCancellationForgiveness(
        title = title as String,
        description = description as String
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShiftCancellationForgiveness?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ShiftCancellationForgiveness)"
}
