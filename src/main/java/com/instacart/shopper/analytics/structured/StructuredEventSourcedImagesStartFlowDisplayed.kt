/*
 * Field-for-field identical to the start-flow click event, orderItemId included, so only the class
 * type differs.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesStartFlowDisplayed(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val shopperOrderItemId: Long,
) : StructuredEvent
