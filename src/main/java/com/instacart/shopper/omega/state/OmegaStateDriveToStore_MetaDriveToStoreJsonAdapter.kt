/*
 * Reads and writes the JSON object for OmegaStateDriveToStore.MetaDriveToStore with Moshi, mapping
 * seven snake_case keys to the constructor parameters. The constructor builds delegate adapters
 * from the given Moshi instance, and both fromJson and toJson pass every property through them.
 * fromJson collects unexpected-null and missing-property messages instead of stopping at the first
 * one, and throws them all together once the object is closed. It then uses a bit mask of the keys
 * it saw to choose between passing every parsed value and filling in defaults for absent ones.
 * toJson writes all seven keys in the same order as the options table.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateDriveToStore_MetaDriveToStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateDriveToStore.MetaDriveToStore>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "actual_warehouse_location_id", "warehouse_id", "ordered_work_unit_ids",
      "is_runner_to_driver", "driver_wait_timer_interval_seconds")

  @JvmField
  public val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  @JvmField
  public val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "warehouseLocationId")

  @JvmField
  public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "warehouseId")

  @JvmField
  public val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  @JvmField
  public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRunnerToDriver")

  @JvmField
  public val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "driverWaitTimerIntervalSeconds")

  public override fun fromJson(reader: JsonReader): OmegaStateDriveToStore.MetaDriveToStore {
    // A set, so identical messages appear only once; everything collected is thrown together after
    // the whole object has been read.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var warehouseLocationId: Long? = null
    var warehouseId: Long? = null
    var workUnitIds: List<Long>? = null
    var isRunnerToDriver = false
    var driverWaitTimerIntervalSeconds: Int? = null
    // Starts with every bit set. Each branch clears its property's bit when the key is present,
    // even if the value is null: 1 batch_ids, 2 order_delivery_ids, 4
    // actual_warehouse_location_id, 0x10 ordered_work_unit_ids, 0x20 is_runner_to_driver, 0x40
    // driver_wait_timer_interval_seconds. The 8 bit is never cleared because warehouse_id has no
    // default.
    var _mask0 = -1
    // Set once warehouse_id was reported as null, so it is not reported again as missing.
    var warehouseIdWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated in the object, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          val _value = listOfNullableEAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = _value
          }
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          val _value = listOfNullableEAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                reader).message
          } else {
            orderDeliveryIds = _value
          }
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          warehouseLocationId = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 and 4.inv()
        }
        // warehouse_id clears no mask bit; its presence is checked after the loop through
        // warehouseId itself.
        3 -> {
          val _value = longAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id", reader).message
            warehouseIdWasNull = true
          } else {
            warehouseId = _value
          }
        }
        4 -> {
          // An explicit null is stored as null, while an absent key later becomes emptyList().
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x10.inv()
        }
        5 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("isRunnerToDriver", "is_runner_to_driver",
                reader).message
          } else {
            isRunnerToDriver = _value
          }
          _mask0 = _mask0 and 0x20.inv()
        }
        6 -> {
          driverWaitTimerIntervalSeconds = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"batch_ids":[1]} leaves warehouseId null with the flag false, so a
    // missing-property message is added. {"warehouse_id":null} has already added an
    // unexpected-null message and is not reported twice.
    if (!warehouseIdWasNull && warehouseId == null) {
      errors = errors + Util.missingProperty("warehouseId", "warehouse_id", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString(separator = "\n"))
    }
    // 0xffffff88 is -1 with the 0x77 bits cleared, which means all six defaulted keys were seen.
    // For example, if only actual_warehouse_location_id is absent, the mask is 0xffffff8c and the
    // else branch supplies null for it.
    return if (_mask0 == 0xffffff88.toInt()) {
      // Constructor with no default parameters can be called directly
      @Suppress("UNCHECKED_CAST")
      OmegaStateDriveToStore.MetaDriveToStore(
          batchIds = batchIds as List<Long>,
          orderDeliveryIds = orderDeliveryIds as List<Long>,
          warehouseLocationId = warehouseLocationId,
          warehouseId = warehouseId as Long,
          workUnitIds = workUnitIds,
          isRunnerToDriver = isRunnerToDriver,
          driverWaitTimerIntervalSeconds = driverWaitTimerIntervalSeconds
      )
    } else {
      // Absent properties fall back to their defaults
      @Suppress("UNCHECKED_CAST")
      val _result = OmegaStateDriveToStore.MetaDriveToStore(
          batchIds = (if ((_mask0 and 1) == 0) {
              batchIds
          } else {
              emptyList()
          }) as List<Long>,
          orderDeliveryIds = (if ((_mask0 and 2) == 0) {
              orderDeliveryIds
          } else {
              emptyList()
          }) as List<Long>,
          warehouseLocationId = if ((_mask0 and 4) == 0) {
              warehouseLocationId
          } else {
              null
          },
          warehouseId = warehouseId as Long,
          workUnitIds = (if ((_mask0 and 0x10) == 0) {
              // workUnitIds is the only nullable property whose default is emptyList(), so an
              // absent key and an explicit null give different results.
              workUnitIds
          } else {
              emptyList()
          }),
          isRunnerToDriver = if ((_mask0 and 0x20) == 0) {
              isRunnerToDriver
          } else {
              false
          },
          driverWaitTimerIntervalSeconds = if ((_mask0 and 0x40) == 0) {
              driverWaitTimerIntervalSeconds
          } else {
              null
          }
      )
      _result
    }
  }

  public override fun toJson(writer: JsonWriter,
      value: OmegaStateDriveToStore.MetaDriveToStore?) {
    // A null argument is refused here; wrapping the adapter with nullSafe() is the way to write a
    // null value.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in a fixed order, and nullable values are passed to the delegate adapters
    // unchanged.
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("actual_warehouse_location_id")
    nullableLongAdapter.toJson(writer, value.warehouseLocationId)
    writer.name("warehouse_id")
    longAdapter.toJson(writer, value.warehouseId)
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.name("is_runner_to_driver")
    booleanAdapter.toJson(writer, value.isRunnerToDriver)
    writer.name("driver_wait_timer_interval_seconds")
    nullableIntAdapter.toJson(writer, value.driverWaitTimerIntervalSeconds)
    writer.endObject()
  }

  /**
   * 51 is only the initial capacity of the builder.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OmegaStateDriveToStore.MetaDriveToStore").append(')')
  }
}
