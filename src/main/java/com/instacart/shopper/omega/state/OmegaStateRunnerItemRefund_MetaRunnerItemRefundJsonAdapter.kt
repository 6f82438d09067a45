/*
 * Reads and writes MetaRunnerItemRefund as a JSON object with the keys batch_ids,
 * order_delivery_ids and ordered_work_unit_ids, using Moshi. fromJson matches each key by its
 * index in options and records which keys appeared in a bit mask. It collects null-value errors
 * instead of failing at once. It then builds the object either through the plain constructor or
 * through the reflective defaults constructor. toJson writes the three keys in the same order
 * every time.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OmegaStateRunnerItemRefund_MetaRunnerItemRefundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateRunnerItemRefund.MetaRunnerItemRefund>() {
  /**
   * Positions here are the indexes selectName returns, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "ordered_work_unit_ids")

  private val longListAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  private val nullableLongListAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  /**
   * Filled lazily on the first read that lacks a key, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<OmegaStateRunnerItemRefund.MetaRunnerItemRefund>? = null

  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("OmegaStateRunnerItemRefund.MetaRunnerItemRefund")
      append(')')
    }

  override fun fromJson(reader: JsonReader): OmegaStateRunnerItemRefund.MetaRunnerItemRefund {
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    // Every bit starts set, and each key seen clears its bit: bit 0 for batch_ids, bit 1 for
    // order_delivery_ids, bit 2 for ordered_work_unit_ids. Any bit still set marks a key that was
    // absent.
    var mask0 = -1
    var missingProperties: MutableSet<String?> = mutableSetOf()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longListAdapter.fromJson(reader)
          if (value == null) {
            // A null is recorded rather than thrown, so all offending keys are reported together
            // after the object ends.
            missingProperties.add(Util.unexpectedNull("batchIds", "batch_ids", reader).message)
          } else {
            batchIds = value
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          val value = longListAdapter.fromJson(reader)
          if (value == null) {
            missingProperties.add(Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message)
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          workUnitIds = nullableLongListAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (missingProperties.size > 0) {
      throw JsonDataException(missingProperties.joinToString(separator = "\n"))
    }
    // -8 is -1 with the low three bits cleared, meaning all three keys were present. For input
    // holding only batch_ids, mask0 is -2, so the else branch runs and bits 1 and 2 tell the
    // constructor to use defaults for the other two.
    return if(mask0 == -8) {
            OmegaStateRunnerItemRefund.MetaRunnerItemRefund(
batchIds = batchIds as List<Long>,
orderDeliveryIds = orderDeliveryIds as List<Long>,
workUnitIds = workUnitIds
          )
    } else {
           // Absent properties take their defaults through the synthetic defaults constructor.
           val localConstructor = this.constructorRef
               ?: OmegaStateRunnerItemRefund.MetaRunnerItemRefund::class.java.getDeclaredConstructor(
                   List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                   Util.DEFAULT_CONSTRUCTOR_MARKER
               ).also { this.constructorRef = it }
           localConstructor.newInstance(
batchIds,
orderDeliveryIds,
workUnitIds,
          mask0,
          null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateRunnerItemRefund.MetaRunnerItemRefund?) {
      if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("batch_ids")
      longListAdapter.toJson(writer, value.batchIds)
      writer.name("order_delivery_ids")
      longListAdapter.toJson(writer, value.orderDeliveryIds)
      writer.name("ordered_work_unit_ids")
      nullableLongListAdapter.toJson(writer, value.workUnitIds)
      writer.endObject()
    }


}
