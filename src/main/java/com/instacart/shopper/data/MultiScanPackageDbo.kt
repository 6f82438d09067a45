/*
 * Holds one scanned package of an order item, with its weight and quantity; barcode and format may
 * be null. All fields are Long, Double or String, so no Adapter is declared.
 */
package com.instacart.shopper.data

data class MultiScanPackageDbo(
    val id: Long,
    val order_item_id: Long,
    val barcode: String?,
    val barcode_format: String?,
    val weight: Double,
    val created_at: Long,
    val quantity: Long
) {
    override fun toString(): String = """
    |MultiScanPackageDbo [
    |  id: $id
    |  order_item_id: $order_item_id
    |  barcode: $barcode
    |  barcode_format: $barcode_format
    |  weight: $weight
    |  created_at: $created_at
    |  quantity: $quantity
    |]
    """.trimMargin()
}
