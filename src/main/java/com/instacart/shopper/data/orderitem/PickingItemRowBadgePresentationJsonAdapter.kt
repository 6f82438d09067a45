/*
 * Converts PickingItemRowBadgePresentation to and from a JSON object with a required string label
 * and an optional color handled by the IDSColor adapter. fromJson reads keys in any order and
 * skips unknown ones. It collects problems with label into a set and throws them together as one
 * JsonDataException before building the badge. toJson writes label, then color.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

public class PickingItemRowBadgePresentationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickingItemRowBadgePresentation>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PickingItemRowBadgePresentation)"

  private val options: JsonReader.Options = JsonReader.Options.of("label", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "label")

  private val nullableIDSColorAdapter: JsonAdapter<IDSColor?> = moshi.adapter<IDSColor?>(IDSColor::class.java,
      emptySet(), "color")

  public override fun fromJson(reader: JsonReader): PickingItemRowBadgePresentation {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var label: String? = null
    var color: IDSColor? = null
    // Separates an explicit JSON null for label, which is already reported as an unexpected null,
    // from an absent key, so the same field is not also reported as missing.
    var labelNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val result = stringAdapter.fromJson(reader)
            if (result == null) {
                errors = errors + Util.unexpectedNull("label", "label", reader).message
                labelNull = true
            } else {
                label = result
            }
        }
        1 -> color = nullableIDSColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only a color key reaches here with label null and labelNull false,
    // which adds a missing-property message; an object with "label": null does not add one.
    if (label == null && !labelNull) {
      errors = errors + Util.missingProperty("label", "label", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // label is non-null here, because every path that leaves it null adds an error, and the throw
    // above then runs.
    return PickingItemRowBadgePresentation(
        label = label!!,
        color = color) 
  }

  public override fun toJson(writer: JsonWriter, value: PickingItemRowBadgePresentation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("color")
    nullableIDSColorAdapter.toJson(writer, value.color)
    writer.endObject()
  }
}
