/*
 * Converts between snake_case JSON objects and OmegaStateRxPicking.MetaRxPicking. One shared
 * list-of-Long adapter serves both required ID lists, and nullable adapters serve the other three
 * fields. fromJson records in a bit mask which keys appeared and gathers explicit nulls in the two
 * lists into one JsonDataException. When every key was present it calls the primary constructor;
 * otherwise it reflectively invokes the Kotlin defaults constructor so the class's declared
 * defaults fill the absent fields. toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

import kotlin.KotlinNullPointerException

internal class OmegaStateRxPicking_MetaRxPickingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateRxPicking.MetaRxPicking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids")

  /**
   * Used for both batch_ids and order_delivery_ids; elements are boxed Long values.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "batchIds")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "warehouseLocationId")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "workUnitIds")

  @Volatile
  private var constructorRef: Constructor<OmegaStateRxPicking.MetaRxPicking>? = null

  override fun fromJson(reader: JsonReader): OmegaStateRxPicking.MetaRxPicking {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var warehouseLocationId: Long? = null
    var warehouseId: Long? = null
    var workUnitIds: List<Long>? = null
    // Each key clears its own bit: batch_ids bit 0 (0x1), order_delivery_ids bit 1 (0x2),
    // warehouse_location_id bit 2 (0x4), warehouse_id bit 3 (0x8), ordered_work_unit_ids bit 4
    // (0x10). A bit still set marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // batch_ids
            val _value = listOfNullableEAdapter.fromJson(reader)
            if (_value == null) {
                errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
            } else {
                batchIds = _value
            }
            // The bit is cleared even for an explicit null, so the field is not silently
            // defaulted; the recorded error throws before construction.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
             // order_delivery_ids
            val _value = listOfNullableEAdapter.fromJson(reader)
            if (_value == null) {
                errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
            } else {
                orderDeliveryIds = _value
            }
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
             // warehouse_location_id
            warehouseLocationId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
             // warehouse_id
            warehouseId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
        4 -> {
             // ordered_work_unit_ids
            workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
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
    // 0xffffffe0 means bits 0 to 4 are all clear: every key was present, so the values read can go
    // straight to the primary constructor.
    if (mask0 == 0xffffffe0.toInt()) {
      return OmegaStateRxPicking.MetaRxPicking(
        batchIds = batchIds!!,
        orderDeliveryIds = orderDeliveryIds!!,
        warehouseLocationId = warehouseLocationId,
        warehouseId = warehouseId,
        workUnitIds = workUnitIds
      )
    } else {
      // Fields absent from the JSON take their defaults via the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val DEFAULT_CONSTRUCTOR_MARKER: Constructor<OmegaStateRxPicking.MetaRxPicking> =
          this.constructorRef ?: OmegaStateRxPicking.MetaRxPicking::class.java.getDeclaredConstructor(List::class.java, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed unchanged, so each bit still set tells the defaults constructor to
      // ignore that argument and use the declared default. The trailing null fills the marker
      // parameter. Example: only the two ID lists present gives mask0 0xfffffffc, so the last
      // three fields take their defaults.
      return DEFAULT_CONSTRUCTOR_MARKER.newInstance(batchIds, orderDeliveryIds, warehouseLocationId,
          warehouseId, workUnitIds, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateRxPicking.MetaRxPicking?) {
    // A top-level null is rejected here; callers must wrap the adapter with nullSafe() to write
    // null.
    if (value == null) {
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
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("OmegaStateRxPicking.MetaRxPicking").append(')') }
}
