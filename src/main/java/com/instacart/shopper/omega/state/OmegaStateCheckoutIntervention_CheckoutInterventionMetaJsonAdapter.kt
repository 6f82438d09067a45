/*
 * Maps CheckoutInterventionMeta to and from a JSON object holding two lists of Long ids, batch_ids
 * and order_delivery_ids, which are read and written through one Moshi list adapter. fromJson
 * accepts the keys in any order and skips unknown ones. It gathers explicit nulls as errors thrown
 * together once the object ends, and tracks absent keys in a bit mask. With both keys present it
 * calls the primary constructor; with either missing it reaches the defaults constructor by
 * reflection so the class supplies the absent list.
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

public class OmegaStateCheckoutIntervention_CheckoutInterventionMetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateCheckoutIntervention.CheckoutInterventionMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids")

  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateCheckoutIntervention.CheckoutInterventionMeta)"

  override
      fun fromJson(reader: JsonReader): OmegaStateCheckoutIntervention.CheckoutInterventionMeta {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    // Bit 1 stands for batch_ids and bit 2 for order_delivery_ids. Both bits start set and are
    // cleared when their key is read, whether or not the value is null.
    var mask0 = -1
    reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              val batchIds_ = listOfNullableEAdapter.fromJson(reader)
              // A null list becomes an error rather than falling back to a default, because the
              // bit is still cleared below and the key counts as present.
              if (batchIds_ == null) {
                  errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
              } else {
                  batchIds = batchIds_
              }
              mask0 = mask0 and -2
          }
          1 -> {
              val orderDeliveryIds_ = listOfNullableEAdapter.fromJson(reader)
              if (orderDeliveryIds_ == null) {
                  errors = errors + Util.unexpectedNull("orderDeliveryIds",
                      "order_delivery_ids", reader)
              } else {
                  orderDeliveryIds = orderDeliveryIds_
              }
              mask0 = mask0 and -3
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Skipping the unknown value leaves the reader at the next name, or at the end of
              // the object.
              reader.skipValue()
          }
        }
      }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -4 is -1 with bits 1 and 2 cleared. If only order_delivery_ids appears, mask0 is -3 and bit
    // 1 is still set. The reflective call then passes null for batchIds along with the mask, and
    // the constructor's default replaces it.
    if (mask0 == -4) {
      return  OmegaStateCheckoutIntervention.CheckoutInterventionMeta(batchIds!!, orderDeliveryIds!!)
    } else {
      // Absent properties take their declared defaults through the synthetic defaults constructor.
      return OmegaStateCheckoutIntervention.CheckoutInterventionMeta::class.java
          .getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .newInstance(batchIds, orderDeliveryIds, mask0, null)
    }
  }

  /**
   * A null value throws instead of becoming JSON null. Both lists go through the same adapter, so
   * their elements are written the same way.
   */
  override fun toJson(writer: JsonWriter,
      value: OmegaStateCheckoutIntervention.CheckoutInterventionMeta?) {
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
