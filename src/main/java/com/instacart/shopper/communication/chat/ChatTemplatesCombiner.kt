package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.data.communication.ChatTemplatePayload
import com.instacart.shopper.ext.isNotEmptyNorNull

import io.reactivex.rxjava3.functions.Function3

/**
 * Builds the template list from the payload, the message and quick-message lists, and the count
 * t3. Greeting templates replace every other template whenever they apply.
 */
class ChatTemplatesCombiner(
    private val vm: ISChatVM,
) : Function3<ChatTemplatePayload, Pair<List<ChatMessage>, List<Any>>, Long, ChatResult.ChatTemplateResult> {
    
    override fun apply(
        t1: ChatTemplatePayload,
        t2: Pair<List<ChatMessage>, List<Any>>,
        t3: Long,
    ): ChatResult.ChatTemplateResult {
        val (messages, quickMessages) = t2
        val isShopperMessageSent = messages.any { it.source == "shopper" }
        var initialMessageTemplates: List<ChatTemplate>? = null

        // Greetings apply only to OrderDelivery topics, before any shopper message or quick
        // message exists.
        val shouldShowGreetingTemplates = !isShopperMessageSent && quickMessages.isEmpty() && vm.topicType == "OrderDelivery"
        val firstMessage = messages.firstOrNull()
        val lastMessageUserCustomer = firstMessage?.source == "customer"
        val isAnyCustomerMessageSent = messages.any { it.source == "customer" }

        val isAlmostDoneTemplatesSent = vm.containsTemplateMessages(messages, t1.almostDone)
        val noCustomerResponse = t1.noCustomerResponse

        val containsNotMissedCustomerTemplate = vm.containsTemplateMessages(messages, noCustomerResponse)

        // Greeting templates take precedence over all others when they apply
        initialMessageTemplates = recreateWithCustomIntroIfNonEmpty(
            t1.introTemplates,
            t1.greeting,
            vm.resources
        ).takeIf {
            shouldShowGreetingTemplates && it.isNotEmpty()
        }

        // Accumulate the rest of the templates
        val templates: MutableList<ChatTemplate> = mutableListOf()

        // No-response templates are offered only while no customer message exists and none of them
        // has been sent yet.
        if (!containsNotMissedCustomerTemplate && !isAnyCustomerMessageSent && !lastMessageUserCustomer) {
            if (noCustomerResponse.isNotEmptyNorNull()) {
                templates.addAll(noCustomerResponse.orEmpty())
            }
        }

        if (lastMessageUserCustomer && t1.genericConfirmation.isNotEmptyNorNull()) {
            templates.addAll(t1.genericConfirmation.orEmpty())
        }

        if (!isAlmostDoneTemplatesSent) {
            // Almost-done templates need t3 between 1 and 3 inclusive, so a value of 0 or 4 leaves
            // them out.
            if (t3 < 4 && t3 > 0 && t1.almostDone.isNotEmptyNorNull()) {
                templates.addAll(t1.almostDone.orEmpty())
            }
        }

        // When greetings apply, the templates collected above are dropped. fraudMessage is the
        // first fraud response's message, or null if that list is null or empty.
        return ChatResult.ChatTemplateResult(
            chatTemplates = initialMessageTemplates ?: templates,
            fraudMessage = t1.fraudPreventionResponse?.firstOrNull()?.message
        )
    }
}
