/*
 * Converts MetaFindStagingArea to and from a snake_case JSON object using Moshi. Reading gathers
 * errors for explicit null lists and throws them together once the object is closed. A bitmask
 * records which list keys appeared, so missing lists become empty. Writing always emits all four
 * keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateFindStagingArea_MetaFindStagingAreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateFindStagingArea.MetaFindStagingArea>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "warehouse_location_id", "warehouse_id")

  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

  @JvmField
  val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "warehouseLocationId")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateFindStagingArea.MetaFindStagingArea)"

  override fun fromJson(reader: JsonReader): OmegaStateFindStagingArea.MetaFindStagingArea {
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var warehouseLocationId: Long? = null
    var warehouseId: Long? = null
    // All bits start set. Reading batch_ids clears bit 0 and order_delivery_ids clears bit 1, so
    // with both present the mask is -1 and ~1 and ~2 = -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val batchIdsValue = listOfNullableEAdapter.fromJson(reader)
          if (batchIdsValue == null) {
            // An explicit null is recorded rather than thrown at once, so the rest of the object
            // is still consumed and every null list is reported in one exception.
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = batchIdsValue
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val orderDeliveryIdsValue = listOfNullableEAdapter.fromJson(reader)
          if (orderDeliveryIdsValue == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
          } else {
            orderDeliveryIds = orderDeliveryIdsValue
          }
          mask0 = mask0 and 2.inv()
        }
        // Both Long ids accept JSON null, and a missing key leaves them null.
        2 -> warehouseLocationId = nullableLongAdapter.fromJson(reader)
        3 -> warehouseId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Messages are joined with newlines. Throwing here means neither constructor branch below ever
    // sees a null list whose mask bit was cleared.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -4 means both lists were read without error, so the !! calls cannot fail. Otherwise each set
    // bit selects emptyList().
    return if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      OmegaStateFindStagingArea.MetaFindStagingArea(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          warehouseLocationId = warehouseLocationId,
          warehouseId = warehouseId)
    } else {
      // Absent list parameters fall back to empty lists
      OmegaStateFindStagingArea.MetaFindStagingArea(
          batchIds = if ((mask0 and 1) != 0) emptyList() else batchIds!!,
          orderDeliveryIds = if ((mask0 and 2) != 0) emptyList() else orderDeliveryIds!!,
          warehouseLocationId = warehouseLocationId,
          warehouseId = warehouseId)
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateFindStagingArea.MetaFindStagingArea?) {
    if (value == null) {
      // A null top-level value is rejected rather than written as JSON null.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("warehouse_location_id")
    nullableLongAdapter.toJson(writer, value.warehouseLocationId)
    writer.name("warehouse_id")
    nullableLongAdapter.toJson(writer, value.warehouseId)
    writer.endObject()
  }
}
