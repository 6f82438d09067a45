/*
 * Converts MetaScanBagsForRunning to and from a JSON object with the keys "batch_ids" and
 * "order_delivery_ids". Both keys hold lists of Long, so one shared list adapter reads and writes
 * both. While reading, fromJson records which keys appeared in a bitmask and gathers any explicit
 * nulls into one error. It then calls the constructor with only the keys that were present, so the
 * missing ones take their defaults. toJson always writes both keys and rejects a null value.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OmegaStateScanBagsForRunning_MetaScanBagsForRunningJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateScanBagsForRunning.MetaScanBagsForRunning>() {
  /**
   * The index selectName returns is the position of the key in this list: 0 is batch_ids and 1 is
   * order_delivery_ids. The when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_ids")

  private val listOfNullableEAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "batchIds")

  override fun fromJson(reader: JsonReader): OmegaStateScanBagsForRunning.MetaScanBagsForRunning {
    // Null values are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    // Every bit starts set. Bit 0 is cleared once batch_ids is seen and bit 1 once
    // order_delivery_ids is seen, even when the value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            // A null here does not throw at once, so later keys are still read and every null key
            // is reported in one exception.
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
          } else {
            batchIds = value
          }
          // This clears bit 0: -1 and 0xFFFFFFFE gives 0xFFFFFFFE.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                reader).message.orEmpty()
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // If both keys were seen, both bits are clear: -1 and ~1 and ~2 gives 0xFFFFFFFC. Null values
    // already threw above, so both variables hold lists here.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters present, invoke the constructor.
      return OmegaStateScanBagsForRunning.MetaScanBagsForRunning(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!
      )
    }

    // Absent properties take the constructor's default values.
    return when (mask0) {
      // Only batch_ids was seen, so orderDeliveryIds falls back to the constructor default.
      0xFFFFFFFE.toInt() -> OmegaStateScanBagsForRunning.MetaScanBagsForRunning(
          batchIds = batchIds!!
      )
      0xFFFFFFFD.toInt() -> OmegaStateScanBagsForRunning.MetaScanBagsForRunning(
          orderDeliveryIds = orderDeliveryIds!!
      )
      else -> OmegaStateScanBagsForRunning.MetaScanBagsForRunning()
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateScanBagsForRunning.MetaScanBagsForRunning?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.endObject()
  }

  /**
   * The builder is given a capacity of 46 before the fixed description is appended.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OmegaStateScanBagsForRunning.MetaScanBagsForRunning")
      append(')') }
}
