/*
 * Saves typed text as the topic's draft, or clears the draft when the text is blank. It then emits
 * a result carrying the text and whether it is blank; errors are dropped by completing empty.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TextInputMapper(
    private val vm: ISChatVM
) : Function<ChatEvent.TextInputEvent, Observable<ISLce<ChatResult>>> {

    override fun apply(event: ChatEvent.TextInputEvent): Observable<ISLce<ChatResult>> =
        vm.viewState
            .take(1)
            .map<ISLce<ChatResult>> {
                val text = event.text
                if (text.isNotBlank()) {
                    vm.chatDrafts.saveDraft(vm.topicId, text)
                } else {
                    vm.chatDrafts.clearDraft(vm.topicId)
                }
                // For example, input of two spaces clears the draft and yields a flag of true with
                // the spaces kept as the text.
                ISLce.Content(ChatResult.TextInputResult(text.isBlank(), text))
            }
            .onErrorResumeWith(Observable.empty())
}
