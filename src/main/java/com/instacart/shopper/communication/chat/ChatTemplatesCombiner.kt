/*
 * Combines the template payload, the chat's messages and quick messages, and the remaining item
 * count. From these it picks the templates offered in the chat, plus the first fraud-prevention
 * message, if there is one.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.data.communication.ChatTemplatePayload
import com.instacart.shopper.ext.isNotEmptyNorNull

import io.reactivex.rxjava3.functions.Function3

/**
 * Builds the template list from the payload, the message and quick-message lists, and the count
 * remainingItemCount. Greeting templates replace every other template whenever they apply.
 */
class ChatTemplatesCombiner(
    private val vm: ISChatVM,
) : Function3<ChatTemplatePayload, Pair<List<ChatMessage>, List<Any>>, Long, ChatResult.ChatTemplateResult> {
    
    override fun apply(
        payload: ChatTemplatePayload,
        messageLists: Pair<List<ChatMessage>, List<Any>>,
        remainingItemCount: Long,
    ): ChatResult.ChatTemplateResult {
        val (messages, quickMessages) = messageLists
        // Sources are compared with the literal strings "shopper" and "customer", so any other
        // source counts as neither.
        val isShopperMessageSent = messages.any { it.source == "shopper" }
        var initialMessageTemplates: List<ChatTemplate>? = null

        // Greetings apply only before the shopper has sent anything, only with no quick messages,
        // and only for the OrderDelivery topic type.
        val shouldShowGreetingTemplates = !isShopperMessageSent && quickMessages.isEmpty() && vm.topicType == "OrderDelivery"
        // Only the first message in the list is checked for a customer source, and an empty list
        // gives false.
        val firstMessage = messages.firstOrNull()
        val lastMessageUserCustomer = firstMessage?.source == "customer"
        val isAnyCustomerMessageSent = messages.any { it.source == "customer" }

        val isAlmostDoneTemplatesSent = vm.containsTemplateMessages(messages, payload.almostDone)
        val noCustomerResponse = payload.noCustomerResponse

        val containsNotMissedCustomerTemplate = vm.containsTemplateMessages(messages, noCustomerResponse)

        // Greeting templates take precedence over all others when they apply
        initialMessageTemplates = recreateWithCustomIntroIfNonEmpty(
            payload.introTemplates,
            payload.greeting,
            vm.resources
        ).takeIf {
            // If the recreated intro list is empty, takeIf gives null and the accumulated
            // templates are returned instead.
            shouldShowGreetingTemplates && it.isNotEmpty()
        }

        // Accumulate the rest of the templates
        val templates: MutableList<ChatTemplate> = mutableListOf()

        // No-response templates are offered only while there is no customer message and none of
        // those templates has already been sent.
        if (!containsNotMissedCustomerTemplate && !isAnyCustomerMessageSent && !lastMessageUserCustomer) {
            if (noCustomerResponse.isNotEmptyNorNull()) {
                templates.addAll(noCustomerResponse.orEmpty())
            }
        }

        // Generic confirmations are added when the first message came from the customer.
        if (lastMessageUserCustomer && payload.genericConfirmation.isNotEmptyNorNull()) {
            templates.addAll(payload.genericConfirmation.orEmpty())
        }

        if (!isAlmostDoneTemplatesSent) {
            // Almost-done templates need remainingItemCount between 1 and 3 inclusive, so a value
            // of 0 or 4 leaves them out.
            if (remainingItemCount < 4 && remainingItemCount > 0 && payload.almostDone.isNotEmptyNorNull()) {
                templates.addAll(payload.almostDone.orEmpty())
            }
        }

        // For example, with no shopper message, no quick messages, an OrderDelivery topic and a
        // non-empty intro, only the greeting templates are returned, even when remainingItemCount
        // is 2. The fraud message is null when the list is null or empty.
        return ChatResult.ChatTemplateResult(
            chatTemplates = initialMessageTemplates ?: templates,
            fraudMessage = payload.fraudPreventionResponse?.firstOrNull()?.message
        )
    }
}
