/*
 * Handles a tap on a message's translated text. It logs the click with the spec's current state,
 * the delivery id and the message id, then sends a TranslationTextClicked event to the view model.
 * A handler is created per stored message each time the list is rebuilt.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.trackTranslatedTextClicked

internal class ChatTranslationClickHandler(
    private val vm: ISChatVM,
    private val message: ChatMessage
) : (TranslatedTextSpec) -> Unit {
    override fun invoke(translatedTextSpec: TranslatedTextSpec) {
        vm.chatAnalytics.analyticsApi.trackTranslatedTextClicked(
            state = translatedTextSpec.state,
            languageCode = "chat",
            msgType = TranslationMsgType.SHOPPER_CHAT,
            topicId = -1,
            // chat has access to deliveryId
            conversationId = vm.deliveryId,
            messageId = message.id
        )

        // A null message text is sent as an empty string.
        vm.processInput(
            ChatEvent.TranslationTextClicked(
                spec = translatedTextSpec,
                originalText = message.message ?: "",
                messageId = message.id
            )
        )
    }
}
