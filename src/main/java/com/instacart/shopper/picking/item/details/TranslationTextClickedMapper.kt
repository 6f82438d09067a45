/*
 * Handles a click on translated text by first emitting the spec moved to its next state. Only when
 * the spec was FAILED does it retry the download, and TranslationFailedMapper reverts the spec to
 * FAILED if the retry fails again.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.translationitem.nextStateOnClick

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TranslationTextClickedMapper(
    private val vm: ItemDetailsVM
) : Function<ItemDetailsEvent.TranslationTextClicked, Observable<ItemDetailsResult>> {
    override fun apply(event: ItemDetailsEvent.TranslationTextClicked): Observable<ItemDetailsResult> {
        val nextState = event.spec.state.nextStateOnClick()

        val translateObservable =
            if (event.spec.state == TranslatedTextSpec.State.FAILED) {
                // Downloads only this one original text, with translation forced on; delayErrors
                // false stops the flatMap at the first error.
                vm.translationRepo.downloadTranslation(originalTexts = listOf(event.originalText), translationEnabled = true)
                    .flatMap(
                        TranslationFailedMapper(event),
                        false
                    )
            } else {
                Observable.empty<ItemDetailsResult>()
            }

        // concat keeps the order, so the next state always reaches the view before any download
        // result.
        return Observable.concat(
            Observable.just<ItemDetailsResult>(
                ItemDetailsResult.TranslationTextClicked(
                    event.spec.copy(
                        state = nextState
                    )
                )
            ),
            translateObservable
        )
    }
}
