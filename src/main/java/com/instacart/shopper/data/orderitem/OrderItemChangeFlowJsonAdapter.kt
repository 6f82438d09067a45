/*
 * Converts OrderItemChangeFlow to and from a JSON object whose only key is itemChangeSteps,
 * handing the list to an adapter that Moshi supplies for a List of OrderItemChangeFlowStep.
 * fromJson reads every key and skips unknown ones. It then checks that the list was present and
 * non-null, and throws a single JsonDataException that lists the problems. toJson always writes
 * the key and rejects a null flow.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderItemChangeFlowJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemChangeFlow>() {
  val options: JsonReader.Options = JsonReader.Options.of("itemChangeSteps")

  val listOfNullableEAdapter: JsonAdapter<List<OrderItemChangeFlowStep>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderItemChangeFlowStep::class.java),
          emptySet(),	"itemChangeSteps")

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderItemChangeFlow"})"

  override fun fromJson(reader: JsonReader): OrderItemChangeFlow {
    // Problems are collected and reported together once the whole object was read.
    var errors: Set<String?> = emptySet()
    var itemChangeSteps: List<OrderItemChangeFlowStep>? = null
    // This is set only when the key held an explicit null, so the check after the loop reports
    // that case once, as an unexpected null, and does not also report it as missing.
    var itemChangeStepsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("itemChangeSteps", "itemChangeSteps", reader).message
            itemChangeStepsSet = true
          } else {
            itemChangeSteps = value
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
    // For an empty object {} neither branch of the loop ran, so a missing-property error is added
    // here and thrown just below.
    if (itemChangeSteps == null && !itemChangeStepsSet) {
      errors = errors + Util.missingProperty("itemChangeSteps", "itemChangeSteps", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // To reach this point the list must have been read non-null, so the !! holds.
    return OrderItemChangeFlow(
        itemChangeSteps = itemChangeSteps!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderItemChangeFlow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemChangeSteps")
    listOfNullableEAdapter.toJson(writer, value.itemChangeSteps)
    writer.endObject()
  }
}
