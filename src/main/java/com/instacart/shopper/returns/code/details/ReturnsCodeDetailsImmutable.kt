/*
 * Holds a plain snapshot of one returns code's data, whose defaults form the empty details shown
 * before loading.
 */
package com.instacart.shopper.returns.code.details

data class ReturnsCodeDetailsImmutable(
    val orderDeliveryId: Long = -1,
    val deliveryTime: String = "",
    val warehouseName: String = "",
    val returnQrCode: String = "",
    val debitCardPin: String = "",
    val items: List<OrderItemDetails> = emptyList(),
)
