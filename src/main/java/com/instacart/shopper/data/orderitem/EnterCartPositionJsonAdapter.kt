/*
 * Reads and writes EnterCartPosition as a JSON object whose only known key is "view". The nested
 * object goes to an EnterCartPositionView adapter taken from the supplied Moshi. fromJson walks
 * the object's names, keeps "view" and skips every other name. toJson emits the same single key.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class EnterCartPositionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnterCartPosition>() {
  /**
   * selectName returns index 0 for "view" because of its place in this list, and the when branch
   * in fromJson depends on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("view")

  private val nullableEnterCartPositionViewAdapter:
      JsonAdapter<EnterCartPositionView?> =
      moshi.adapter(EnterCartPositionView::class.java, emptySet(), "view")

  override fun fromJson(reader: JsonReader): EnterCartPosition {
    val errors: Set<String> = emptySet()
    var view: EnterCartPositionView? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing "view" key or a JSON null leaves view null. If the key appears more than once,
        // the last value is kept.
        0 -> view = nullableEnterCartPositionViewAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return EnterCartPosition(
        view = view
    )
  }

  override fun toJson(writer: JsonWriter, value: EnterCartPosition?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view")
    nullableEnterCartPositionViewAdapter.toJson(writer, value.view)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EnterCartPosition").append(')') }
}
