/*
 * Converts PartialReplacementFlow to and from JSON with Moshi, using per-field adapters from the
 * Moshi instance. The steps are read through a list adapter that delegates to whatever adapter
 * Moshi resolves for PartialReplacementFlowStep. Reading collects problems with the required steps
 * list and throws one JsonDataException listing them. Config, quantity and weight may be absent or
 * null. A single Double adapter serves both quantity and weight.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PartialReplacementFlowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartialReplacementFlow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partialReplacementSteps",
      "config", "customerOrderedQuantity", "customerOrderedWeight")

  private val listOfNullableEAdapter: JsonAdapter<List<PartialReplacementFlowStep>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
          PartialReplacementFlowStep::class.java), emptySet(), "partialReplacementSteps")

  private val nullablePartialReplacementFlowConfigAdapter:
      JsonAdapter<PartialReplacementFlowConfig?> = moshi.adapter(PartialReplacementFlowConfig::class.java,
      emptySet(), "config")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "customerOrderedQuantity")

  override fun toString(): String = "GeneratedJsonAdapter(PartialReplacementFlow)"

  override fun fromJson(reader: JsonReader): PartialReplacementFlow {
    // Problems are collected and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    var partialReplacementSteps: List<PartialReplacementFlowStep>? = null
    var config: PartialReplacementFlowConfig? = null
    var customerOrderedQuantity: Double? = null
    var customerOrderedWeight: Double? = null
    reader.beginObject()
    // Marks that the steps key was present but null, so the missing-property check below does not
    // add a second message for the same field.
    var seenPartialReplacementSteps = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here records an error but keeps reading, so the remaining keys
          // are still consumed before the throw.
          val steps = listOfNullableEAdapter.fromJson(reader)
          if (steps == null) {
            errors = errors + Util.unexpectedNull("partialReplacementSteps",
                "partialReplacementSteps", reader).message
            seenPartialReplacementSteps = true
          } else {
            partialReplacementSteps = steps
          }
        }
        1 -> config = nullablePartialReplacementFlowConfigAdapter.fromJson(reader)
        2 -> customerOrderedQuantity = nullableDoubleAdapter.fromJson(reader)
        3 -> customerOrderedWeight = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Handles steps that were never seen at all. For example, {"config":null} reaches this point
    // with both conditions true and adds the missing-property message.
    if (partialReplacementSteps == null && !seenPartialReplacementSteps) {
      errors = errors + Util.missingProperty("partialReplacementSteps", "partialReplacementSteps",
          reader).message
    }
    // Messages are joined with newlines. For {"partialReplacementSteps":null}, only the single
    // unexpected-null message is thrown.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because a null list always added an error above and so threw first.
    return PartialReplacementFlow(
        partialReplacementSteps = partialReplacementSteps!!,
        config = config,
        customerOrderedQuantity = customerOrderedQuantity,
        customerOrderedWeight = customerOrderedWeight
    )
  }

  /**
   * Throws on a null value. All four keys are written in order, and null fields follow the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PartialReplacementFlow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partialReplacementSteps")
    listOfNullableEAdapter.toJson(writer, value.partialReplacementSteps)
    writer.name("config")
    nullablePartialReplacementFlowConfigAdapter.toJson(writer, value.config)
    writer.name("customerOrderedQuantity")
    nullableDoubleAdapter.toJson(writer, value.customerOrderedQuantity)
    writer.name("customerOrderedWeight")
    nullableDoubleAdapter.toJson(writer, value.customerOrderedWeight)
    writer.endObject()
  }
}
