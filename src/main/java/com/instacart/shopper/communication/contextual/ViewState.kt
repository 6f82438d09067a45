/*
 * Immutable screen state where every field has a default, so ViewState() gives an empty start with
 * no order item and templates hidden.
 */
package com.instacart.shopper.communication.contextual

import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

data class ViewState(
  val batchId: Long = 0L,
  val deliveryId: Long = 0L,
  val orderItem: OrderItemWithReplacements? = null,
  val templates: List<ChatTemplate> = emptyList(),
  val showTemplates: Boolean = false,
  val localeBanner: String? = null
)
