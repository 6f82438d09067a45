/*
 * Converts MetaDelivery, with its fourteen properties, to and from a JSON object with Moshi.
 * fromJson reads keys in any order and maps each to its index in options. It stores the value
 * through the matching adapter and clears the mask0 bit at that index. Nulls for batch_ids,
 * order_delivery_ids, order_delivery_to_warehouse and the three booleans are collected as errors
 * and thrown together once the object closes. When every key is present it calls the constructor
 * directly; otherwise it calls the defaults constructor reflectively with mask0. toJson writes all
 * fourteen keys in options order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.DeliveryWarehouse
import com.instacart.shopper.omega.state.meta.ItemRestrictionDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker

public class OmegaStateDelivery_MetaDeliveryJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateDelivery.MetaDelivery>() {
  /**
   * The position of each name is both its when branch and its mask0 bit: batch_ids is bit 0 and
   * shopper_safety_row is bit 13.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_progress", "order_delivery_ids", "order_delivery_to_warehouse",
      "warehouse_location_id", "warehouse_id", "is_runner_to_driver", "ordered_work_unit_ids",
      "item_restrictions_details", "allow_unattended", "delivery_only_bag_code",
      "delivery_scanout_required", "handoff_customer_code", "shopper_safety_row")

  /**
   * Shared by batch_ids and order_delivery_ids; both treat a null read as an error.
   */
  @JvmField
  public val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  @JvmField
  public val nullableDeliveryProgressAdapter: JsonAdapter<DeliveryProgress?> =
      moshi.adapter(DeliveryProgress::class.java, emptySet(), "deliveryProgress")

  /**
   * A null for order_delivery_to_warehouse is recorded as an error, not turned into an empty map.
   */
  @JvmField
  public val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String,
      DeliveryWarehouse>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      DeliveryWarehouse::class.java), emptySet(), "deliveryWarehousesMap")

  /**
   * Shared by warehouse_location_id and warehouse_id; both accept and store null.
   */
  @JvmField
  public val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "warehouseLocationId")

  /**
   * Shared by the three boolean keys; a JSON null for any of them is an error rather than false.
   */
  @JvmField
  public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRunnerToDriver")

  /**
   * Used only for ordered_work_unit_ids, where null is accepted.
   */
  @JvmField
  public val nullableListOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  @JvmField
  public val nullableListOfItemRestrictionDetailAdapter: JsonAdapter<List<ItemRestrictionDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemRestrictionDetail::class.java),
      emptySet(), "itemRestrictionDetails")

  /**
   * Shared by delivery_only_bag_code and handoff_customer_code, both of which accept null.
   */
  @JvmField
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryOnlyBagCode")

  @JvmField
  public val nullableShopperSafetyRowAdapter: JsonAdapter<OmegaStateDelivery.ShopperSafetyRow?> =
      moshi.adapter(OmegaStateDelivery.ShopperSafetyRow::class.java, emptySet(), "shopperSafetyRow")

  public override fun fromJson(reader: JsonReader): OmegaStateDelivery.MetaDelivery {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var deliveryProgress: DeliveryProgress? = null
    var orderDeliveryIds: List<Long>? = null
    var deliveryWarehousesMap: Map<String, DeliveryWarehouse>? = null
    var warehouseLocationId: Long? = null
    var warehouseId: Long? = null
    // False is only a placeholder: if the key is absent, its bit stays set and the constructor
    // default replaces it. The same holds for allowUnattended and scanOutRequired.
    var isRunnerToDriver = false
    var workUnitIds: List<Long>? = null
    var itemRestrictionDetails: List<ItemRestrictionDetail>? = null
    var allowUnattended = false
    var deliveryOnlyBagCode: String? = null
    var scanOutRequired = false
    var handoffCustomerCode: String? = null
    var shopperSafetyRow: OmegaStateDelivery.ShopperSafetyRow? = null
    // Each cleared bit marks a property present in the JSON; the others keep their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          // The bit is cleared even when the value was null, because the recorded error throws
          // before the mask is used.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deliveryProgress = nullableDeliveryProgressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("deliveryWarehousesMap", "order_delivery_to_warehouse",
                reader).message
          } else {
            deliveryWarehousesMap = value
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Nullable properties are assigned directly and need no error check.
          warehouseLocationId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          warehouseId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("isRunnerToDriver", "is_runner_to_driver", reader).message
          } else {
            isRunnerToDriver = value
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // A JSON null here leaves itemRestrictionDetails null. Only an absent key leaves its bit
          // set for the constructor default.
          itemRestrictionDetails = nullableListOfItemRestrictionDetailAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("allowUnattended", "allow_unattended", reader).message
          } else {
            allowUnattended = value
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          deliveryOnlyBagCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("scanOutRequired", "delivery_scanout_required",
                reader).message
          } else {
            scanOutRequired = value
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          handoffCustomerCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          shopperSafetyRow = nullableShopperSafetyRowAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped, name and value together. A repeated known key simply
          // overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // errors is a set, so an identical message from a repeated key appears only once in the joined
    // text.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffc000 is the value with bits 0 to 13 all cleared, meaning every key appeared. The
    // required lists and map are then non-null, because nulls have already thrown. If only
    // shopper_safety_row is missing, bit 13 stays set, the mask is 0xffffe000, and the else branch
    // runs.
    return if (mask0 == 0xffffc000.toInt()) {
      OmegaStateDelivery.MetaDelivery(
          batchIds = batchIds!!,
          deliveryProgress = deliveryProgress,
          orderDeliveryIds = orderDeliveryIds!!,
          deliveryWarehousesMap = deliveryWarehousesMap!!,
          warehouseLocationId = warehouseLocationId,
          warehouseId = warehouseId,
          isRunnerToDriver = isRunnerToDriver,
          workUnitIds = workUnitIds,
          itemRestrictionDetails =
          itemRestrictionDetails,
          allowUnattended = allowUnattended,
          deliveryOnlyBagCode = deliveryOnlyBagCode,
          scanOutRequired = scanOutRequired,
          handoffCustomerCode = handoffCustomerCode,
          shopperSafetyRow = shopperSafetyRow
      )
    } else {
      // The type list must match MetaDelivery's constructor parameters in order, with primitive
      // boolean for the three flags, followed by the Int mask and DefaultConstructorMarker. The
      // lookup runs on every call that reaches this branch.
      val constructorToUse =
          OmegaStateDelivery.MetaDelivery::class.java.getDeclaredConstructor(List::class.java,
          DeliveryProgress::class.java, List::class.java, Map::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, OmegaStateDelivery.ShopperSafetyRow::class.java, Integer.TYPE,
          DefaultConstructorMarker::class.java).apply {
        isAccessible = true
      }
      // The arguments follow the same order. Locals for absent properties are passed only as
      // placeholders, and the set mask bits tell the constructor to use their defaults instead.
      constructorToUse.newInstance(
          batchIds,
          deliveryProgress,
          orderDeliveryIds,
          deliveryWarehousesMap,
          warehouseLocationId,
          warehouseId,
          isRunnerToDriver,
          workUnitIds,
          itemRestrictionDetails,
          allowUnattended,
          deliveryOnlyBagCode,
          scanOutRequired,
          handoffCustomerCode,
          shopperSafetyRow,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OmegaStateDelivery.MetaDelivery?) {
    // A null value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key name is passed to the writer in options order, whatever the value. Whether a null
    // value appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value_.batchIds)
    writer.name("order_delivery_progress")
    nullableDeliveryProgressAdapter.toJson(writer, value_.deliveryProgress)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
    writer.name("order_delivery_to_warehouse")
    mapOfNullableKNullableVAdapter.toJson(writer, value_.deliveryWarehousesMap)
    writer.name("warehouse_location_id")
    nullableLongAdapter.toJson(writer, value_.warehouseLocationId)
    writer.name("warehouse_id")
    nullableLongAdapter.toJson(writer, value_.warehouseId)
    writer.name("is_runner_to_driver")
    booleanAdapter.toJson(writer, value_.isRunnerToDriver)
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
    writer.name("item_restrictions_details")
    nullableListOfItemRestrictionDetailAdapter.toJson(writer, value_.itemRestrictionDetails)
    writer.name("allow_unattended")
    booleanAdapter.toJson(writer, value_.allowUnattended)
    writer.name("delivery_only_bag_code")
    nullableStringAdapter.toJson(writer, value_.deliveryOnlyBagCode)
    writer.name("delivery_scanout_required")
    booleanAdapter.toJson(writer, value_.scanOutRequired)
    writer.name("handoff_customer_code")
    nullableStringAdapter.toJson(writer, value_.handoffCustomerCode)
    writer.name("shopper_safety_row")
    nullableShopperSafetyRowAdapter.toJson(writer, value_.shopperSafetyRow)
    writer.endObject()
  }

  /**
   * The capacity is only an initial size; the builder grows as needed.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OmegaStateDelivery.MetaDelivery").append(')') }
}
