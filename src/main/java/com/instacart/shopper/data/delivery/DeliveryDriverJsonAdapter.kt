/*
 * Reads and writes a DeliveryDriver as a JSON object with one optional "name" string. Any other
 * names in the input are skipped. fromJson never reports a missing or null field, so an empty
 * object {} gives a driver whose name is null. toJson always writes the name key, with a JSON null
 * when the name is absent, and throws on a null driver.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeliveryDriverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryDriver>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "name",
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryDriver)"

  override fun fromJson(reader: JsonReader): DeliveryDriver {
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and an absent key both leave the name null. If "name" appears
        // twice, the later value replaces the earlier one.
        0 -> name_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryDriver(
        name = name_
    )
  }

  @Suppress("RedundantVisibilityModifier")
  public override fun toJson(writer: JsonWriter, value_: DeliveryDriver?) {
    // A null driver cannot be written directly and must go through nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
