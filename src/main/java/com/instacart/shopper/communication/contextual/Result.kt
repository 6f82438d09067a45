/*
 * Sealed set of results. The load result carries every ViewState field except showTemplates, plus
 * a default message, while the two other data results carry only the showTemplates flag.
 */
package com.instacart.shopper.communication.contextual

import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

sealed class Result {
  data class LoadScreenResult(
    val batchId: Long,
    val deliveryId: Long,
    val orderItem: OrderItemWithReplacements,
    val defaultMessage: String,
    val templates: List<ChatTemplate>,
    val localeBanner: String?
  ) : Result()

  data class SelectTemplateResult(val message: String) : Result()

  object SendMessageResult : Result()

  data class RecyclerViewReadyResult(val showTemplates: Boolean) : Result()

  data class TextChangeResult(val showTemplates: Boolean) : Result()
}
