/*
 * Converts OrderItemChangeFlowStep to and from a JSON object with the keys removeItemFlow,
 * replacementRecommendationsFlow and selectReplacementOptionsFlow. Each key is handed to a
 * nullable adapter that Moshi supplies for that sub-flow type. None of the keys is required:
 * fromJson leaves absent or null keys as null, skips unknown names and builds the step from
 * whatever it read. toJson writes all three names in a fixed order and rejects a null step.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderItemChangeFlowStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderItemChangeFlowStep>() {
  /**
   * selectName returns the position of the matched name in this list, and the when branches in
   * fromJson depend on those positions, so reordering the names means reordering the branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("removeItemFlow",
      "replacementRecommendationsFlow", "selectReplacementOptionsFlow")

  val nullableRemoveItemFromCartFlowAdapter: JsonAdapter<RemoveItemFromCartFlow?> =
      moshi.adapter(RemoveItemFromCartFlow::class.java, emptySet(), "removeItemFlow")

  val nullableReplacementRecommendationsFlowAdapter: JsonAdapter<ReplacementRecommendationsFlow?> =
      moshi.adapter(ReplacementRecommendationsFlow::class.java, emptySet(),
          "replacementRecommendationsFlow")

  val nullableSelectReplacementOptionsFlowAdapter: JsonAdapter<SelectReplacementOptionsFlow?> =
      moshi.adapter(SelectReplacementOptionsFlow::class.java, emptySet(), "selectReplacementOptionsFlow")

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderItemChangeFlowStep"})"

  /**
   * Because no field is required, an empty object {} yields a step whose three sub-flows are all
   * null.
   */
  override fun fromJson(reader: JsonReader): OrderItemChangeFlowStep {
    val errors: Set<String> = emptySet()
    var removeItemFlow: RemoveItemFromCartFlow? = null
    var replacementRecommendationsFlow: ReplacementRecommendationsFlow? = null
    var selectReplacementOptionsFlow: SelectReplacementOptionsFlow? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears more than once, the value read last is kept.
      when (reader.selectName(options)) {
        0 -> removeItemFlow = nullableRemoveItemFromCartFlowAdapter.fromJson(reader)
        1 -> replacementRecommendationsFlow = nullableReplacementRecommendationsFlowAdapter.fromJson(reader)
        2 -> selectReplacementOptionsFlow = nullableSelectReplacementOptionsFlowAdapter.fromJson(reader)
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
    return OrderItemChangeFlowStep(
        removeItemFlow = removeItemFlow,
        replacementRecommendationsFlow = replacementRecommendationsFlow,
        selectReplacementOptionsFlow = selectReplacementOptionsFlow
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderItemChangeFlowStep?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("removeItemFlow")
    nullableRemoveItemFromCartFlowAdapter.toJson(writer, value.removeItemFlow)
    writer.name("replacementRecommendationsFlow")
    nullableReplacementRecommendationsFlowAdapter.toJson(writer,
        value.replacementRecommendationsFlow)
    writer.name("selectReplacementOptionsFlow")
    nullableSelectReplacementOptionsFlowAdapter.toJson(writer, value.selectReplacementOptionsFlow)
    writer.endObject()
  }
}
