/*
 * Sends an image message for the current topic and recipient, then makes an image message-sent
 * analytics call, and completes without emitting any result.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SendImageMapper(
    private val vm: ISChatVM
) : Function<ChatEvent.SendImageEvent, Observable<ISLce<ChatResult>>> {
    /**
     * andThen starts the analytics step only after the send completes, so a failed send skips
     * tracking.
     */
    override fun apply(event: ChatEvent.SendImageEvent): Observable<ISLce<ChatResult>> =
        vm.communicationRepo
            .sendMessage(vm.topicType, vm.topicId, vm.recipientId, imagePath = event.image)
            .andThen(
                vm.chatAnalytics.messageSent(
                    isImageMessage = true,
                    topicType = vm.topicType,
                    topicId = vm.topicId,
                    orderDeliveryId = vm.deliveryId
                )
            )
            .andThen(Observable.empty())
}
