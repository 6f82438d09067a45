/*
 * Reads and writes the category wrapper as a JSON object with the single key "categories", handing
 * the list to a Moshi List adapter built once per instance. Reading visits every name, decodes the
 * known one and skips the rest.
 */
package com.instacart.shopper.shift_feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ISShiftFeedbackCategoriesWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISShiftFeedbackCategoriesWrapper>() {
  /**
   * selectName yields 0 for "categories" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<ISShiftFeedbackCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISShiftFeedbackCategory::class.java),
      emptySet(), "categories")

  override fun fromJson(reader: JsonReader): ISShiftFeedbackCategoriesWrapper {
    var categories: List<ISShiftFeedbackCategory>? = null
    // Records whether the key appeared, so the field is set only when the JSON names it, even with
    // an explicit null.
    var categoriesSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = nullableListOfNullableEAdapter.fromJson(reader)
          categoriesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"categories": [], "extra": 1}, "extra" is skipped and the wrapper holds an empty list.
    return ISShiftFeedbackCategoriesWrapper().apply {
      if (categoriesSet) {
        this.categories = categories
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: ISShiftFeedbackCategoriesWrapper?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfNullableEAdapter.toJson(writer, value.categories)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ISShiftFeedbackCategoriesWrapper").append(')') }
}
