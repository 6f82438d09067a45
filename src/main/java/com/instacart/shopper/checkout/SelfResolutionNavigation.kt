/*
 * Builds navigation to a self-resolution deep link when the payment attempt failed and the failure
 * carries a non-blank link; otherwise it emits nothing.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.navigation.Route

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SelfResolutionNavigation : Function<CheckoutData, Observable<CheckoutResult>> {
    override fun apply(t: CheckoutData): Observable<CheckoutResult> {
        val selfResolutionLink = (t.paymentAttempt.status as? PaymentStatus.Failure)?.selfResolutionLink ?: ""
        // A blank or whitespace-only link, or any status that is not a failure, gives an empty
        // stream, so no navigation happens.
        return if ((t.paymentAttempt.status as? PaymentStatus.Failure) != null && selfResolutionLink.isNotBlank()) {
            Observable.just<CheckoutResult>(CheckoutResult.EffectResult(CheckoutEffect.NavigateTo(Route.DeepLink(selfResolutionLink))))
        } else {
            Observable.empty()
        }
    }
}
