/*
 * Handles a request to switch checkout instructions by waiting for the first view state that
 * carries intro data, then delegating to SwitchCheckoutInstructionsResultFunction.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SwitchCheckoutInstructionsFunction(private val vm: CheckoutIntroVM) : Function<CheckoutIntroEvent, Observable<CheckoutIntroResult>> {
    override fun apply(event: CheckoutIntroEvent): Observable<CheckoutIntroResult> {
        // The event must be SwitchCheckoutInstructions; any other event makes this cast throw.
        val instructions = event as CheckoutIntroEvent.SwitchCheckoutInstructions

        // take(1) ties the result to the first loaded data, so later states emit nothing more; if
        // data never loads, no result is emitted.
        return vm.viewState
            .flatMap(IntroDataOrEmptyFunction(), false)
            .take(1)
            .flatMap(SwitchCheckoutInstructionsResultFunction(
                switchInstructions = instructions,
                vm = vm
            ), false)
    }
}
