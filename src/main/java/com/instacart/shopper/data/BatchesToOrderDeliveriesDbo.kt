/*
 * Links a batch to an order delivery by their ids. Every column is a plain Long, so no Adapter is
 * declared.
 */
package com.instacart.shopper.data

data class BatchesToOrderDeliveriesDbo(
    val id: Long,
    val batch_id: Long,
    val order_delivery_id: Long,
    val created_at: Long
) {
    override fun toString(): String = """
  |BatchesToOrderDeliveriesDbo [
  |  id: $id
  |  batch_id: $batch_id
  |  order_delivery_id: $order_delivery_id
  |  created_at: $created_at
  |]
  """.trimMargin()
}
