/*
 * Ignores the event's contents and returns a new toggle-instructions result on each call, so every
 * event yields its own instance.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Function

class CheckoutIntroVMEventToResults1
    : Function<CheckoutIntroEvent.ToggleInstructions, CheckoutIntroResult.ToggleInstructions> {
    override fun apply(t: CheckoutIntroEvent.ToggleInstructions): CheckoutIntroResult.ToggleInstructions {
        return CheckoutIntroResult.ToggleInstructions()
    }
}
