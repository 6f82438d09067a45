/*
 * Reads and writes the JSON object for PickingItemPackagesListFlow.WeightThresholds, whose only
 * field is a nullable double under the name minPercentageThreshold. fromJson walks the object's
 * keys, fills the field when the name matches and skips every other key, then builds the value.
 * toJson writes the object back under the same name.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PickingItemPackagesListFlow_WeightThresholdsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickingItemPackagesListFlow.WeightThresholds>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(PickingItemPackagesListFlow.WeightThresholds)"

  private val options: JsonReader.Options = JsonReader.Options.of("minPercentageThreshold")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class
      .javaObjectType, emptySet(), "minPercentageThreshold")

  public override fun fromJson(reader: JsonReader): PickingItemPackagesListFlow.WeightThresholds {
    val errors: Set<String?> = emptySet()
    // Starts as null, so an absent key and an explicit JSON null both yield a WeightThresholds
    // with a null threshold.
    var minPercentageThreshold: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options (0 for minPercentageThreshold)
      // or -1 for any other key; if the key repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> minPercentageThreshold = nullableDoubleAdapter.fromJson(reader)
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
    return PickingItemPackagesListFlow.WeightThresholds(
        minPercentageThreshold = minPercentageThreshold,
    )
  }

  public override fun toJson(writer: JsonWriter, value: PickingItemPackagesListFlow.WeightThresholds?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minPercentageThreshold")
    nullableDoubleAdapter.toJson(writer, value.minPercentageThreshold)
    writer.endObject()
  }
}
