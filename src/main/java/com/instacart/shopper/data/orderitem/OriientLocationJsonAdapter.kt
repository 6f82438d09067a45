/*
 * Converts OriientLocation to and from a JSON object with the keys department, taxonomy_area, x
 * and y. fromJson reads the recognised keys in any order through nullable adapters that Moshi
 * resolves once at construction. It skips unknown keys and leaves any absent property null. toJson
 * writes all four keys in a fixed order and rejects a null location.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class OriientLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OriientLocation>() {
  /**
   * The indices 0 to 3 from selectName map to the when branches. The JSON key "taxonomy_area"
   * differs from the Kotlin property name taxonomyArea.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("department",
      "taxonomy_area", "x", "y")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "department")

  private val nullableTaxonomyAreaAdapter: JsonAdapter<TaxonomyArea?> =
      moshi.adapter(TaxonomyArea::class.java, emptySet(), "taxonomyArea")

  /**
   * A single nullable Float adapter serves both x and y, so both coordinates are held at Float
   * precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.java,
      emptySet(), "x")

  override fun fromJson(reader: JsonReader): OriientLocation {
    var department: String? = null
    var taxonomyArea: TaxonomyArea? = null
    var x: Float? = null
    var y: Float? = null
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a key repeats, the later value, null included, replaces the earlier one.
          department = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          taxonomyArea = nullableTaxonomyAreaAdapter.fromJson(reader)
        }
        2 -> {
          x = nullableFloatAdapter.fromJson(reader)
        }
        3 -> {
          y = nullableFloatAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys and their whole values are consumed, so nested content does not break the
          // loop.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (missingProperty.isEmpty()) {
      // All four arguments are passed explicitly, so the constructor defaults are not used. An
      // absent key still yields null, which matches those defaults.
      OriientLocation(
          department = department,
          taxonomyArea = taxonomyArea,
          x = x,
          y = y
      )
    } else {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, obj: OriientLocation?) {
    if (obj == null) {
      // A null location can only be written by wrapping this adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department")
    nullableStringAdapter.toJson(writer, obj.department)
    // The JSON key written here is the snake_case name, matching what fromJson reads.
    writer.name("taxonomy_area")
    nullableTaxonomyAreaAdapter.toJson(writer, obj.taxonomyArea)
    writer.name("x")
    nullableFloatAdapter.toJson(writer, obj.x)
    writer.name("y")
    nullableFloatAdapter.toJson(writer, obj.y)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OriientLocation)"
}
