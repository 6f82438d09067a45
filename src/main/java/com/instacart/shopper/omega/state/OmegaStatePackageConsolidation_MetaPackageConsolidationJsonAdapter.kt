/*
 * Converts MetaPackageConsolidation to and from a JSON object with the keys batch_ids and
 * order_delivery_ids, using one shared Moshi adapter for lists of Long. Reading records in a bit
 * mask which keys appeared and collects null-value errors. Those errors are thrown once the object
 * closes, and then the constructor call is chosen that passes only the values that were present.
 * Writing emits both keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStatePackageConsolidation_MetaPackageConsolidationJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStatePackageConsolidation.MetaPackageConsolidation>() {

  /**
   * selectName returns 0 for batch_ids and 1 for order_delivery_ids, so this order must match the
   * branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "batch_ids",
      "order_delivery_ids")

  /**
   * Both properties go through this adapter, since both are lists of Long.
   */
  val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStatePackageConsolidation.MetaPackageConsolidation)"

  override fun fromJson(reader: JsonReader): OmegaStatePackageConsolidation.MetaPackageConsolidation {
    // Null values are collected and reported together after the object is read.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    // Starts with every bit set. Bit 0 is cleared when batch_ids is seen and bit 1 when
    // order_delivery_ids is seen, even if the value read was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val read = listOfNullableEAdapter.fromJson(reader)
          if (read == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = read
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val read = listOfNullableEAdapter.fromJson(reader)
          if (read == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
          } else {
            orderDeliveryIds = read
          }
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null for either key stops decoding here, so the mask checks below only handle keys that
    // had non-null values.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both bits are cleared only when both keys appeared. For example, reading only batch_ids
    // leaves mask0 at -2, which falls to the else branch.
    if (mask0 == 0xfffffffc.toInt()) {
      return OmegaStatePackageConsolidation.MetaPackageConsolidation(
          batchIds = batchIds as List<Long>,
          orderDeliveryIds = orderDeliveryIds as List<Long>
      )
    } else {
      // Properties absent from the JSON keep their default values.
      return when {
        (mask0 and 1) == 0 -> OmegaStatePackageConsolidation.MetaPackageConsolidation(
            batchIds = batchIds as List<Long>
        )
        (mask0 and 2) == 0 -> OmegaStatePackageConsolidation.MetaPackageConsolidation(
            orderDeliveryIds = orderDeliveryIds as List<Long>
        )
        else -> OmegaStatePackageConsolidation.MetaPackageConsolidation()
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStatePackageConsolidation.MetaPackageConsolidation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    // Both keys are always written, even when a list is empty.
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.endObject()
  }
}
