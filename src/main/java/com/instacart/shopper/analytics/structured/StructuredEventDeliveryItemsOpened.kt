/*
 * Holds an order delivery id and item tag strings, with no batch id.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventDeliveryItemsOpened(
    val orderDeliveryId:Long,
    val itemTags:List<String>
): StructuredEvent
