/*
 * Reads and writes MapFileState as a JSON object with the keys low_demand_store_are_hidden and
 * updated_at, handing each value to Moshi's Boolean and Date adapters. Reading walks the object
 * once, matches keys against the prepared options and gathers every problem before failing with
 * one exception. Writing emits both keys in a fixed order.
 */
package com.instacart.shopper.map.filter.rule.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class MapFileStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapFileState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("low_demand_store_are_hidden",
      "updated_at")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "areLowDemandStoresHidden")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "updatedAt")

  /**
   * The builder capacity of 34 is exactly the length of "GeneratedJsonAdapter(MapFileState)".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MapFileState").append(')') }

  public override fun fromJson(reader: JsonReader): MapFileState {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var areLowDemandStoresHidden: Boolean? = null
    // The WasNull flags tell an explicit JSON null apart from an absent key. Each case then gets
    // its own message, and the missing-property checks below do not report a null field twice.
    var areLowDemandStoresHiddenWasNull = false
    var updatedAt: Date? = null
    var updatedAtWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, 0 or 1, or -1 for any other
      // name.
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("areLowDemandStoresHidden",
                "low_demand_store_are_hidden", reader).message.orEmpty()
            areLowDemandStoresHiddenWasNull = true
          } else {
            areLowDemandStoresHidden = value
          }
        }
        1 -> {
          val value = dateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("updatedAt", "updated_at", reader).message.orEmpty()
            updatedAtWasNull = true
          } else {
            updatedAt = value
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
    // For example, {"updated_at": null} leaves both fields null. It produces an unexpected-null
    // error for updatedAt and a missing-property error for areLowDemandStoresHidden, thrown
    // together and joined by a newline.
    if (areLowDemandStoresHidden == null && !areLowDemandStoresHiddenWasNull) {
      errors = errors + Util.missingProperty("areLowDemandStoresHidden",
          "low_demand_store_are_hidden", reader).message.orEmpty()
    }
    if (updatedAt == null && !updatedAtWasNull) {
      errors = errors + Util.missingProperty("updatedAt", "updated_at", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions cannot fail here, because every null field added an error above and
    // any error stops execution before this point.
    return MapFileState(
        areLowDemandStoresHidden = areLowDemandStoresHidden!!,
        updatedAt = updatedAt!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: MapFileState?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("low_demand_store_are_hidden")
    booleanAdapter.toJson(writer, value.areLowDemandStoresHidden)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
