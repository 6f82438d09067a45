/*
 * Converts the meta part of the state, two lists of Long ids, to and from JSON with Moshi, using
 * one list adapter for both keys. fromJson records which keys appeared in a bitmask and rejects
 * explicit nulls with a single JsonDataException. It fills any absent list with an empty one.
 * toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateBypassCheckoutStartBatchCompletion_MetaBypassCheckoutStartBatchCompletionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion>()
     {
  /**
   * Index 0 is batch_ids and index 1 is order_delivery_ids, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids")

  /**
   * The boxed Long type is used because the elements of a Java generic List cannot be primitive
   * long.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion)"

  override fun fromJson(reader: JsonReader):
      OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion {
    // Problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    // Bit 0 clears when batch_ids is read and bit 1 clears when order_delivery_ids is read, so a
    // bit still set means that key was absent.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          batchIds = listOfNullableEAdapter.fromJson(reader)
          // An explicit null list is an error, unlike an absent key, which later becomes an empty
          // list.
          if (batchIds == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
          }
          mask0 =  mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          orderDeliveryIds = listOfNullableEAdapter.fromJson(reader)
          if (orderDeliveryIds == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
          }
          mask0 =  mask0 and 0xfffffffd.toInt()
        }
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
    // Reading both keys clears the two low bits and leaves 0xfffffffc, so both lists come from the
    // input.
    if (mask0 == 0xfffffffc.toInt()) {
      return OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion(
          batchIds!!,
          orderDeliveryIds!!
      )
    } else {
      // For example, input with only batch_ids leaves mask0 at 0xfffffffe, so bit 1 is still set
      // and orderDeliveryIds becomes an empty list.
      return OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion(
          if ((mask0 and 0x1) == 0) {
            batchIds!!
          } else {
            emptyList()
          },
          if ((mask0 and 0x2) == 0) {
            orderDeliveryIds!!
          } else {
            emptyList()
          }
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion?) {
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
}
