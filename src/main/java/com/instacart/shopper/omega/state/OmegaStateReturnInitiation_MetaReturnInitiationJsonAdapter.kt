/*
 * Converts the meta block of the return-initiation state to and from a JSON object with the keys
 * batch_ids, order_delivery_ids and ordered_work_unit_ids. Every key is optional on read. A
 * missing key becomes an empty list, and a bit mask records which keys were seen so that defaults
 * apply only to absent ones. Only ordered_work_unit_ids may be an explicit null. A null for either
 * of the other two lists is gathered as an error and thrown once the whole object is read.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateReturnInitiation.MetaReturnInitiation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter to convert [OmegaStateReturnInitiation.MetaReturnInitiation] instances to and from
 * JSON.
 */
class OmegaStateReturnInitiation_MetaReturnInitiationJsonAdapter(moshi: Moshi) : JsonAdapter<MetaReturnInitiation>() {
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "ordered_work_unit_ids")
  /**
   * One adapter serves both non-null id lists. javaObjectType supplies the boxed Long class, which
   * a List type argument needs. The nullable adapter below uses the same List<Long> type but is
   * typed to accept a JSON null.
   */
  val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")
  val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "workUnitIds")

  override fun fromJson(reader: JsonReader): MetaReturnInitiation? {
    var errors: Set<JsonDataException> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    // Each cleared bit marks a property present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
          } else {
            batchIds = value
          }
          // The bit is cleared even when the value was null, but in that case the gathered error
          // throws before the mask is checked.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here stays null, and because the bit is cleared it is not replaced by the
          // empty-list default.
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 means bits 0x1, 0x2 and 0x4 are all clear, so every key appeared and no default
    // is needed.
    return if (mask0 == 0xfffffff8.toInt()) {
      MetaReturnInitiation(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          workUnitIds = workUnitIds
      )
    } else {
      // For JSON containing only batch_ids, mask0 is 0xfffffffe. The batch ids read are kept,
      // while order delivery ids and work unit ids, whose bits are still set, become empty lists.
      MetaReturnInitiation(
          batchIds = if ((mask0 and 0x1) != 0) emptyList() else batchIds!!,
          orderDeliveryIds = if ((mask0 and 0x2) != 0) emptyList() else orderDeliveryIds!!,
          workUnitIds = if ((mask0 and 0x4) != 0) emptyList() else workUnitIds
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MetaReturnInitiation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(OmegaStateReturnInitiation.MetaReturnInitiation)"
  }
}
