package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.communication.Communication
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Once the batch's communication is saved locally, follows the unread message count of this
 * delivery's conversations.
 */
class ChatActionsUpdateFunction(
    private val chatActions: ChatActions,
) : Function<Communication, ObservableSource<Int>> {
    override fun apply(communication: Communication): ObservableSource<Int> =
        chatActions.communicationRepo.unreadConversationsCountForOrderDelivery(chatActions.deliveryId)
}
