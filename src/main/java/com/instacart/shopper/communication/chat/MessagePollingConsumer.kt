/*
 * Handles each batch delivered by message polling. It logs how many messages arrived, then submits
 * two events to vm.processInput, the split-order info event before the chat banner event.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatMessagesWithCustomer
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

class MessagePollingConsumer(
    private val vm: ISChatVM
) : Consumer<ChatMessagesWithCustomer> {
    override fun accept(item: ChatMessagesWithCustomer) {
        // Log through the owning team's logger when one is set
        val team: Team? = Codeowner_sharedshopper_communicationimpl.CODEOWNER
        // When a team is set, its logger is looked up in teamTimberLoggers; otherwise the shared
        // TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("Polling for messages: Received ${item.chatMessages.size} messages")
        vm.processInput(ChatEvent.MaybeInjectSplitOrderInfoMessageEvent())
        vm.processInput(ChatEvent.MaybeInjectChatBannerEvent())
    }
}
