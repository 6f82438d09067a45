/*
 * Turns a remove-error event into a fresh remove-error result; the event itself is not read, so
 * every event maps alike.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Function

class CheckoutIntroVMEventToResults4
    : Function<CheckoutIntroEvent.RemoveError, CheckoutIntroResult.RemoveError> {
    override fun apply(t: CheckoutIntroEvent.RemoveError): CheckoutIntroResult.RemoveError {
        return CheckoutIntroResult.RemoveError()
    }
}
