/*
 * Converts TaxonomyArea to and from a JSON object with four snake_case coordinate keys, using one
 * Float adapter for all of them. fromJson fills four locals as keys arrive in any order and then
 * builds the area. toJson writes the keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaxonomyAreaJsonAdapter(moshi: Moshi) : JsonAdapter<TaxonomyArea>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lower_left_x", "lower_left_y",
      "upper_right_x", "upper_right_y")

  /**
   * javaObjectType asks for the boxed java.lang.Float so that a JSON null can be read as a Kotlin
   * null; one instance serves all four fields because they share that type.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "lowerLeftX")

  override fun fromJson(reader: JsonReader): TaxonomyArea {
    var lowerLeftX: Float? = null
    var lowerLeftY: Float? = null
    var upperRightX: Float? = null
    var upperRightY: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order; e.g. {"upper_right_y": 2.5, "z": 0} sets upperRightY to
      // 2.5f, skips z and leaves the other three null.
      when (reader.selectName(options)) {
        0 -> lowerLeftX = nullableFloatAdapter.fromJson(reader)
        1 -> lowerLeftY = nullableFloatAdapter.fromJson(reader)
        2 -> upperRightX = nullableFloatAdapter.fromJson(reader)
        3 -> upperRightY = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaxonomyArea(
        lowerLeftX = lowerLeftX,
        lowerLeftY = lowerLeftY,
        upperRightX = upperRightX,
        upperRightY = upperRightY
    )
  }

  override fun toJson(writer: JsonWriter, value: TaxonomyArea?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lower_left_x")
    nullableFloatAdapter.toJson(writer, value.lowerLeftX)
    writer.name("lower_left_y")
    nullableFloatAdapter.toJson(writer, value.lowerLeftY)
    writer.name("upper_right_x")
    nullableFloatAdapter.toJson(writer, value.upperRightX)
    writer.name("upper_right_y")
    nullableFloatAdapter.toJson(writer, value.upperRightY)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TaxonomyArea)"
}
