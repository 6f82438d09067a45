/*
 * Helpers for batches and their delivery lists: counting pickup and non-pickup orders, spotting
 * multi-delivery batches, building analytics properties and totalling items.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery

fun List<ISOrderDelivery>.fullServiceOrderCount() = count { !it.isPickup }

fun List<ISOrderDelivery>.shopOnlyOrderCount() = count { it.isPickup }

/** Property form of [isMultiBatch], as callers read it. */
val ISBatch.isMultiBatch: Boolean
    /**
     * The JVM name is changed so this getter does not clash with the isMultiBatch() function,
     * which has the same JVM signature.
     */
    @JvmName("isMultiBatchValue") get() = isMultiBatch()

fun ISBatch.isMultiBatch() = orderDeliveries.size > 1

/**
 * A null batch gives an empty map. The zone_id entry prefers the loaded zone's id and falls back
 * to zoneId.
 */
fun ISBatch?.analyticsProperties(): Map<String, Any?> {
  if (this == null) return emptyMap()
  return buildMap<String, Any?> {
    put("batch_id", id)
    put("virtual", false)
    put("batch_state", workflow.state)
    put("zone_id", zone?.id ?: zoneId)
    put("warehouse_location_id", warehouseLocation?.id)
    put("zip_code", warehouseLocation?.zipCode)
    put("inventory_area_id", warehouseLocation?.inventoryAreaId)
    put("batch_type", batchType.analyticsName)
    put("delivery_count", orderDeliveries.count())
    put("warehouse_id", warehouse?.id)
    put("use_machine", useMachine)
    put("machine_id", machineId)
  }
}

/**
 * A positive orderItemCount is used as is; otherwise the orderItems list is counted, so a delivery
 * with count 0 and 3 items adds 3.
 */
fun ISBatch.orderItemCount(): Int =
  orderDeliveries.sumOf { if (it.orderItemCount > 0) it.orderItemCount else it.orderItems.count() }
