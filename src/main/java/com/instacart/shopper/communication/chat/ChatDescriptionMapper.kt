/*
 * Derives the chat screen's title, customer name and whether chat input is enabled from the
 * message list and the optional delivery. The name comes from the first message in list order
 * whose source isn't shopper, then from the delivery user's first name, and finally from an empty
 * string.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function

internal class ChatDescriptionMapper(
  private val vm: ISChatVM
) : Function<Pair<List<ChatMessage>, ISOptional<ISOrderDelivery>>, ChatResult.ChatDescriptionResult> {
  override fun apply(obj: Pair<List<ChatMessage>, ISOptional<ISOrderDelivery>>): ChatResult.ChatDescriptionResult {
    val messages = obj.first
    val deliveryOrNull = obj.second.value
    val nonShopperMessage = messages.find { it.source != "shopper" }
    val customerOrShopperMessage = messages.find { it.source == "customer" || it.source == "shopper" }
    val hasConversationStarted = customerOrShopperMessage != null
    val user = deliveryOrNull?.user
    val shouldShowChatOption = user?.canSendPush == true || user?.canSendSms == true
    // Messaging is allowed when no user is known at all, or when the user can receive push or SMS.
    val messagingAllowed = user == null || shouldShowChatOption
    val username = nonShopperMessage?.customerName ?: user?.firstName ?: ""
    // An existing customer or shopper message keeps chat enabled even when the user is
    // unreachable. For example, canSendPush and canSendSms both false with one shopper message
    // still gives true.
    return ChatResult.ChatDescriptionResult(
      title = vm.chatTransformer.getScreenTitle(username, deliveryOrNull?.chatTitle),
      customerName = username,
      isChatEnabled = messagingAllowed || hasConversationStarted
    )
  }
}
