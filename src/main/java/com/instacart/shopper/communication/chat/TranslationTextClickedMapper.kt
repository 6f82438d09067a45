/*
 * Handles a click on translated message text. It always emits an immediate state update with the
 * spec moved to its next-on-click state. When the clicked text was in the FAILED state, it then
 * retries the translation download. If the retry fails again, it emits a second update marking the
 * text FAILED.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.translationitem.nextStateOnClick
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TranslationTextClickedMapper(
    private val vm: ISChatVM,
) : Function<ChatEvent.TranslationTextClicked, Observable<ISLce<ChatResult>>> {
    override fun apply(event: ChatEvent.TranslationTextClicked): Observable<ISLce<ChatResult>> {
        // Computed from the state before the click; the retry decision below also reads that
        // pre-click state.
        val newState = event.spec.state.nextStateOnClick()

        // A previously failed translation is retried; a new failure marks the text as failed again
        val effect: Observable<ISLce<ChatResult>> = if (event.spec.state == TranslatedTextSpec.State.FAILED) {
            // The false passed to flatMap is its delayErrors flag; a successful download emits
            // nothing from this branch.
            vm.translationRepo.downloadTranslation(
                originalTexts = listOf(event.originalText),
                translationEnabled = true
            )
                .flatMap<ISLce<ChatResult>>({ result ->
                    if (result is TranslationRepo.TranslationResult.Failed) {
                        Observable.just(
                            ISLce.Content(
                                ChatResult.TranslationTextClicked(
                                    messageId = event.messageId,
                                    spec = event.spec.copy(state = TranslatedTextSpec.State.FAILED)
                                )
                            )
                        )
                    } else Observable.empty()
                }, false)
        } else Observable.empty()

        val stateUpdateEvent: ISLce<ChatResult> = ISLce.Content(
            ChatResult.TranslationTextClicked(
                messageId = event.messageId,
                spec = event.spec.copy(state = newState)
            )
        )

        // concat emits the state update before any retry outcome, so a repeated failure lands
        // after it and overrides it.
        return Observable.concat(Observable.just(stateUpdateEvent), effect)
    }
}
