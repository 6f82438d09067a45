/*
 * Sealed set of screen inputs: an initial load carrying batch and delivery ids plus the order
 * item, list readiness, text edits, send taps and template picks.
 */
package com.instacart.shopper.communication.contextual

import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.data.orderitem.ISOrderItem

sealed class Event {
  data class LoadScreenEvent(val batchId: Long, val deliveryId: Long, val orderItem: ISOrderItem) : Event()

  object RecyclerViewReadyEvent : Event()

  data class TextChangeEvent(val message: String) : Event()

  data class SendMessageClickEvent(val message: String) : Event()

  data class SelectTemplateEvent(val template: ChatTemplate) : Event()
}
