/*
 * Turns the result of a retried translation download into UI results. A Failed result emits one
 * TranslationTextClicked with the clicked spec set back to FAILED.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TranslationFailedMapper(
    private val event: ItemDetailsEvent.TranslationTextClicked
) : Function<TranslationRepo.TranslationResult, Observable<ItemDetailsResult>> {
    override fun apply(translationResult: TranslationRepo.TranslationResult): Observable<ItemDetailsResult> {
        if (translationResult is TranslationRepo.TranslationResult.Failed) {
            return Observable.just(
                ItemDetailsResult.TranslationTextClicked(
                    event.spec.copy(state = TranslatedTextSpec.State.FAILED)
                )
            )
        }
        // Any other result adds nothing, leaving the state that TranslationTextClickedMapper
        // already emitted.
        return Observable.empty()
    }
}
