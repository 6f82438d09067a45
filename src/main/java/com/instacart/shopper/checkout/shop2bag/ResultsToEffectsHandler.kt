/*
 * Maps each processed result to at most one UI effect. Effect results unwrap to their effect.
 * Screen loads and step updates become a brightness toggle read from one snapshot of the view
 * state. Every other result produces nothing. Brightness is switched on only for barcode and QR
 * code steps.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Since this is purely responsible for converting Result -> Effect, we should only ever
 * return one or no value based on the result being processed.
 */
class ResultsToEffectsHandler(private val vm: Shop2BagVM) : Function<Any, ObservableSource<out Any>> {
    override fun apply(t: Any): ObservableSource<out Any> {
        // The cast throws ClassCastException for any value that is not a Shop2BagResult, which the
        // Any signature allows through.
        t as Shop2BagResult
        // The when is an expression with no else branch, so a new Shop2BagResult subtype will not
        // compile until a branch is added here.
        return when (t) {
            is Shop2BagResult.Effect -> Observable.just(t.effect)
            is Shop2BagResult.ShowSheet -> Observable.empty()
            is Shop2BagResult.Loading -> Observable.empty()
            is Shop2BagResult.PageScrolled -> Observable.empty()
            is Shop2BagResult.ScreenLoad -> vm
                .viewState
                .take(1)
                .flatMap { state ->
                    state.currentStep?.let {
                        // With no current step nothing is emitted, so brightness is left
                        // unchanged.
                        Observable.just(it)
                    } ?: Observable.empty()
                }
                .flatMap { step ->
                    when (step) {
                        is Shop2BagStep.Items.Barcodes -> Observable.just(
                            Shop2BagEffect.ToggleBrightness(
                                enable = true
                            )
                        )
                        is Shop2BagStep.Items.QrCodes -> Observable.just(
                            Shop2BagEffect.ToggleBrightness(
                                enable = true
                            )
                        )
                        else -> Observable.just(
                            Shop2BagEffect.ToggleBrightness(
                                enable = false
                            )
                        )
                    }
                }
            is Shop2BagResult.BypassUpdate.Failure -> Observable.empty()
            is Shop2BagResult.BypassUpdate.Progress -> Observable.empty()
            is Shop2BagResult.UpdateStep -> vm
                .viewState
                .take(1)
                .flatMap { state ->
                    val nextStep = state.steps[t.currentStepIndex]
                    // Takes the step at the result's index from one state snapshot, and an index
                    // outside steps throws. For example, with steps [Barcodes, another step] and
                    // index 1, the else branch turns brightness off.
                    when (nextStep) {
                        is Shop2BagStep.Items.Barcodes -> Observable.just(
                            Shop2BagEffect.ToggleBrightness(
                                enable = true
                            )
                        )
                        is Shop2BagStep.Items.QrCodes -> Observable.just(
                            Shop2BagEffect.ToggleBrightness(
                                enable = true
                            )
                        )
                        else -> Observable.just(
                            Shop2BagEffect.ToggleBrightness(
                                enable = false
                            )
                        )
                    }
                }
        }
    }
}
