/*
 * Converts the handoff-instructions metadata object to and from a JSON object keyed batch_ids,
 * order_delivery_ids and current_instruction_index. fromJson reads each key through its adapter
 * and collects every null or missing-field error into one set, which it throws as a single
 * exception. If there are no errors, it builds the object and fills defaults for the two optional
 * properties. toJson writes all three keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateBypassCheckoutHandoffInstructions_MetaBypassCheckoutHandoffInstructionsJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions>() {
  /**
   * selectName returns a key's position in this list, so branches 0, 1 and 2 in fromJson follow
   * this order.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "current_instruction_index")

  /**
   * Shared by both id lists, for reading and for writing.
   */
  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "batchIds")

  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentInstructionIndex")

  override fun fromJson(reader: JsonReader): OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions {
    // Errors are collected so that one JsonDataException can report every bad field, joined by
    // newlines.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    // Tells an explicit null, which is already reported, apart from an absent key, so the field is
    // not reported twice.
    var orderDeliveryIdsSetToNull = false
    var currentInstructionIndex: Int = 0
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          // The bit is cleared even on null, because a null has already added an error and the
          // method throws before the !! below is reached.
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
            orderDeliveryIdsSetToNull = true
          } else {
            orderDeliveryIds = value
          }
        }

        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("currentInstructionIndex", "current_instruction_index",
                reader).message
          } else {
            currentInstructionIndex = value
          }
          mask0 = mask0 and 4.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!orderDeliveryIdsSetToNull && orderDeliveryIds == null) {
      errors = errors + Util.missingProperty("orderDeliveryIds", "order_delivery_ids", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xFFFFFFFA is -1 with bits 0 and 2 cleared, so both optional keys were present.
    // {"order_delivery_ids":[7]} leaves mask0 at -1 and takes the else branch, which gives an
    // empty batch list and index 0.
    return if (mask0 == 0xFFFFFFFA.toInt()) {
      OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          currentInstructionIndex = currentInstructionIndex
      )
    } else {
      OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions(
          batchIds = if (mask0 and 0x1 != 0) emptyList() else batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          currentInstructionIndex = if (mask0 and 0x4 == 0) currentInstructionIndex else 0
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions?) {
    // Only non-null values are written; nullable use goes through nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("current_instruction_index")
    intAdapter.toJson(writer, value.currentInstructionIndex)
    writer.endObject()
  }

  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions")
      append(')') }
}
