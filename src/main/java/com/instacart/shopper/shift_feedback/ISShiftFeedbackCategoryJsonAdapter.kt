/*
 * Maps a category to and from a JSON object with the keys details, identifier, rating_types and
 * shift_types. Reading decodes each known key into a local and skips unknown ones. Only after the
 * object ends does it either throw one combined error or build the category. The two nullable
 * strings share one String adapter, and the two lists share one List of String adapter.
 */
package com.instacart.shopper.shift_feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISShiftFeedbackCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISShiftFeedbackCategory>() {
  /**
   * The order here fixes the indexes selectName returns: 0 details, 1 identifier, 2 rating_types,
   * 3 shift_types.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("details", "identifier",
      "rating_types", "shift_types")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "detailsDescription")

  private val listOfNullableEAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "ratingTypesAllowed")

  override fun fromJson(reader: JsonReader): ISShiftFeedbackCategory {
    // Null values for non-null properties are collected and reported together after reading.
    var errors: Set<JsonDataException> = emptySet()
    var detailsDescription: String? = null
    var identifier: String? = null
    // Left null when the key is missing, which later becomes an empty list; an explicit JSON null
    // instead records an error.
    var ratingTypesAllowed: List<String>? = null
    var shiftTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detailsDescription = nullableStringAdapter.fromJson(reader)
        1 -> identifier = nullableStringAdapter.fromJson(reader)
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            // For {"rating_types": null}, this adds an error and reading continues, so a later
            // null shift_types is reported in the same exception.
            errors = errors + Util.unexpectedNull("ratingTypesAllowed", "rating_types", reader)
          } else {
            ratingTypesAllowed = value
          }
        }
        3 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("shiftTypes", "shift_types", reader)
          } else {
            shiftTypes = value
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
    // Throwing only after endObject means the reader has consumed the whole object even when it
    // fails.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Absent lists fall back to the constructor defaults.
    return ISShiftFeedbackCategory(
        detailsDescription = detailsDescription,
        identifier = identifier,
        ratingTypesAllowed = ratingTypesAllowed ?: emptyList(),
        shiftTypes = shiftTypes ?: emptyList()
    )
  }

  /**
   * Every key is written on each call; details or identifier may be written as null.
   */
  override fun toJson(writer: JsonWriter, value: ISShiftFeedbackCategory?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    nullableStringAdapter.toJson(writer, value.detailsDescription)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value.identifier)
    writer.name("rating_types")
    listOfNullableEAdapter.toJson(writer, value.ratingTypesAllowed)
    writer.name("shift_types")
    listOfNullableEAdapter.toJson(writer, value.shiftTypes)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ISShiftFeedbackCategory").append(')') }
}
