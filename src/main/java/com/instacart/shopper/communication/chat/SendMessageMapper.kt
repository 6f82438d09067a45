/*
 * Sends a text message, then clears the topic's saved draft, makes a text message-sent analytics
 * call, and emits a result that resets the input to empty text.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SendMessageMapper(
    private val vm: ISChatVM
) : Function<ChatEvent.SendMessageEvent, Observable<ISLce<ChatResult>>> {
    /**
     * Each andThen waits for the step before it, so the draft is kept if sending fails; a failure
     * anywhere in the chain is emitted as an ISLce error instead of terminating the stream.
     */
    override fun apply(event: ChatEvent.SendMessageEvent): Observable<ISLce<ChatResult>> =
        vm.communicationRepo
            .sendMessage(vm.topicType, vm.topicId, vm.recipientId, event.message)
            .andThen(Completable.fromAction { vm.chatDrafts.clearDraft(vm.topicId) })
            .andThen(
                vm.chatAnalytics.messageSent(
                    isImageMessage = false,
                    topicType = vm.topicType,
                    topicId = vm.topicId,
                    orderDeliveryId = vm.deliveryId
                )
            )
            .andThen(Observable.just(ChatResult.TextInputResult(true, "")))
            .map<ISLce<ChatResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
}
