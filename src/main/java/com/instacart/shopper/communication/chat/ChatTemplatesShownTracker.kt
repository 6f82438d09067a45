/*
 * Sends a templated-chat impression to chat analytics. The event is keyed by topic type, topic id
 * and delivery id, and it carries the tags of the shown templates with a chat_screen source.
 */
package com.instacart.shopper.communication.chat

import io.reactivex.rxjava3.functions.Consumer

/**
 * Tracks an impression event whenever a non-empty list of templates is shown.
 */
class ChatTemplatesShownTracker(
    private val vm: ISChatVM,
) : Consumer<ChatResult.ChatTemplateResult> {

    override fun accept(t: ChatResult.ChatTemplateResult) {
        // An empty template list sends nothing, so a result with only a fraud message is not
        // tracked.
        if (t.chatTemplates.isNotEmpty()) {
            vm.chatAnalytics.trackEvent(
                "communications.chat.templated_chat_show",
                vm.topicType,
                vm.topicId,
                vm.deliveryId,
                mapOf(
                    "chat_templates" to t.chatTemplates.map { it.tag },
                    "source" to "chat_screen"
                )
            )
        }
    }
}
