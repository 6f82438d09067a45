/*
 * Builds a greeting result by pairing the event's custom greeting with the chat templates fetched
 * for the view model's current topic id and type. The intro templates from that payload are then
 * rebuilt with the greeting and the view model's resources.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatTemplatePayload
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class CustomGreetingMapper(
    private val vm: ISChatVM
) : Function<ChatEvent.CustomGreetingEvent, Observable<ISLce<ChatResult>>> {

    override fun apply(result: ChatEvent.CustomGreetingEvent): Observable<ISLce<ChatResult>> {
        val event = result as ChatEvent.CustomGreetingEvent
        val customGreeting = event.message

        // Because the greeting side holds one value, zipWith emits at most one result. A
        // repository error ends the stream with that error.
        return Observable.just(customGreeting).zipWith(
            vm.chatTemplateRepo.chatTemplates(vm.topicId, vm.topicType).toObservable(),
            BiFunction { greeting: String, payload: ChatTemplatePayload ->
                val customIntroTemplates = recreateWithCustomIntroIfNonEmpty(payload.introTemplates, greeting, vm.resources)
                val messageResult = ChatResult.CustomGreetingResult(customIntroTemplates)
                ISLce.Content(messageResult)
            }
        )
    }
}
