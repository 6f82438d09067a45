/*
 * Decides which results also become one-shot effects. Effect results forward their effect, and
 * SheetGoBack becomes a new SheetGoBack effect. Every other result yields an empty stream.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object CustomerMiaResultsToEffects : Function<CustomerMiaResult, Observable<CustomerMiaEffect>> {
    override fun apply(result: CustomerMiaResult): Observable<CustomerMiaEffect> {
        // The when is an expression with no else, so it must cover every result type; a new one
        // needs a branch here.
        return when(result) {
            is CustomerMiaResult.ScreenLoad -> Observable.empty()
            is CustomerMiaResult.Timer -> Observable.empty()
            is CustomerMiaResult.Effect -> Observable.just(result.effect)
            is CustomerMiaResult.Error -> Observable.empty()
            is CustomerMiaResult.SectionClicked -> Observable.empty()
            is CustomerMiaResult.FooterClicked -> Observable.empty()
            is CustomerMiaResult.SheetGoBack -> Observable.just(CustomerMiaEffect.SheetGoBack())
        }
    }
}
