/*
 * An RxJava filter that passes only intro states whose data has been loaded.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Predicate

internal object HasIntroDataPredicate : Predicate<CheckoutIntroState> {
    override fun test(state: CheckoutIntroState): Boolean {
        return state.data != null
    }
}
