/*
 * Converts PartialReplacementFlowConfig to and from JSON with Moshi, delegating each field to an
 * adapter for its type taken from the Moshi instance at construction. fromJson matches keys
 * against a fixed options table and stores each value in a local. It builds the object only once
 * the JSON object closes. toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PartialReplacementFlowConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartialReplacementFlowConfig>() {
  /**
   * These positions are the indices selectName returns, so their order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("quantityDeltaThreshold", "weightPercentageThreshold",
      "quantifyInformation")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantityDeltaThreshold")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "weightPercentageThreshold")

  private val nullablePickingItemWarningMessageAdapter: JsonAdapter<PickingItemWarningMessage?> =
      moshi.adapter(PickingItemWarningMessage::class.java, emptySet(), "quantifyInformation")

  override fun toString(): String = "GeneratedJsonAdapter(PartialReplacementFlowConfig)"

  /**
   * Every field is optional. An absent key leaves its property null, and a repeated key keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): PartialReplacementFlowConfig {
    var quantityDeltaThreshold: Int? = null
    var weightPercentageThreshold: Double? = null
    var quantifyInformation: PickingItemWarningMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> quantityDeltaThreshold = nullableIntAdapter.fromJson(reader)
        1 -> weightPercentageThreshold = nullableDoubleAdapter.fromJson(reader)
        2 -> quantifyInformation = nullablePickingItemWarningMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PartialReplacementFlowConfig(
        quantityDeltaThreshold = quantityDeltaThreshold,
        weightPercentageThreshold = weightPercentageThreshold,
        quantifyInformation = quantifyInformation
    )
  }

  /**
   * A null config throws instead of writing JSON null. Whether null fields are emitted as null or
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PartialReplacementFlowConfig?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantityDeltaThreshold")
    nullableIntAdapter.toJson(writer, value.quantityDeltaThreshold)
    writer.name("weightPercentageThreshold")
    nullableDoubleAdapter.toJson(writer, value.weightPercentageThreshold)
    writer.name("quantifyInformation")
    nullablePickingItemWarningMessageAdapter.toJson(writer, value.quantifyInformation)
    writer.endObject()
  }
}
