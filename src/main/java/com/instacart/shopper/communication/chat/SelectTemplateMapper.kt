/*
 * Handles a template pick by pairing the current view state with the driver, recording a
 * templated-chat analytics event, and producing either text for the input or a custom greeting
 * effect. Results are wrapped as ISLce content, and an error from either source becomes an ISLce
 * error instead of ending the stream.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.driver.ISDriver
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class SelectTemplateMapper(
    private val vm: ISChatVM
) : Function<ChatEvent.SelectTemplateEvent, Observable<ISLce<ChatResult>>> {
    /**
     * zip waits for one value from each source; taking only the first view state means exactly one
     * result per template pick.
     */
    override fun apply(event: ChatEvent.SelectTemplateEvent): Observable<ISLce<ChatResult>> =
        Observable.zip(
            vm.viewState.take(1),
            vm.driverRepo.singleDriver().toObservable(),
            BiFunction<ISChatViewState, ISDriver, ChatResult> { state, driver ->
                vm.chatAnalytics.trackEvent(
                    eventName = "communications.chat.templated_chat_sent",
                    topicType = vm.topicType,
                    topicId = vm.topicId,
                    orderDeliveryId = vm.deliveryId,
                    eventAttrs = mapOf(
                        "selected_template" to event.template.tag,
                        "source" to "chat_screen",
                    )
                )

                val message = event.template.formattedMessage(driver)
                // Without a delivery, the locale passed to the greeting is the empty string.
                val locale = state.delivery?.communicationLocale() ?: ""
                // An empty template falls back to the custom greeting for the delivery's locale
                if (!message.isNullOrBlank()) ChatResult.UpdateTextEffect(message)
                else ChatResult.Effect(SetCustomGreetingEffect(locale))
            })
            .map<ISLce<ChatResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
}
