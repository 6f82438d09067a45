/*
 * Handles a click on translated delivery instructions. It logs the click, then emits the spec
 * moved to its next on-click state. When the spec had failed, it retries the download and emits
 * the spec as failed again only if the retry fails.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.trackTranslatedTextClicked
import com.instacart.shopper.delivery.translation.translationitem.nextStateOnClick
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnInstructionsTranslationClick(
    private val vm: ActiveDeliveryVM,
) : Function<Event.InstructionsTranslationClick, Observable<Result>> {
    override fun apply(data: Event.InstructionsTranslationClick): Observable<Result> {
        vm.analyticsApi.trackTranslatedTextClicked(
            data.spec.state,
            "active_delivery",
            TranslationMsgType.DELIVERY_INSTRUCTION,
            vm.batchId.value,
            vm.deliveryId,
        )

        val spec = data.spec
        val nextSpecState = spec.state.nextStateOnClick()
        // A failed translation is downloaded again; a repeated failure is reported back
        val resultNextState = spec.state.takeIf { it == TranslatedTextSpec.State.FAILED }?.let {
            vm.translationRepo.downloadTranslation(
                listOf(data.originalText),
                true,
            ).flatMap {
                if (it is TranslationRepo.TranslationResult.Failed) {
                    Observable.just<Result>(
                        Result.InstructionsTranslationClick(
                            data.spec.copy(
                                state = TranslatedTextSpec.State.FAILED
                            )
                        )
                    )
                } else {
                    // A successful retry adds no result to this stream.
                    Observable.empty()
                }
            }
        } ?: Observable.empty()

        // concat emits the immediate state change first and subscribes to the retry only
        // afterwards, so any repeated failure result arrives after it.
        return Observable.concat(
            Observable.just(
                Result.InstructionsTranslationClick(
                    spec.copy(state = nextSpecState)
                )
            ),
            resultNextState
        )
    }
}
