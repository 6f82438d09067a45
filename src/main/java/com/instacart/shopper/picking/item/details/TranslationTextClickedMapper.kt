package com.instacart.shopper.picking.item.details

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.translationitem.nextStateOnClick

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TranslationTextClickedMapper(
    private val vm: ItemDetailsVM
) : Function<Any, Observable<*>> {
    /**
     * Throws ClassCastException unless given a TranslationTextClicked event.
     */
    override fun apply(event: Any): Observable<*> {
        event as ItemDetailsEvent.TranslationTextClicked
        val nextState = event.spec.state.nextStateOnClick()

        // A new download is attempted only when the spec is already FAILED.
        val translateObservable =
            if (event.spec.state == TranslatedTextSpec.State.FAILED) {
                vm.translationRepo.downloadTranslation(originalTexts = listOf(event.originalText), translationEnabled = true)
                    .flatMap(
                        TranslationFailedMapper(event),
                        false
                    )
            } else {
                Observable.empty<Any>()
            }

        // concat emits the next-state result before any failure result from the download, so a
        // failed retry overrides it.
        return Observable.concat(
            Observable.just(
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
