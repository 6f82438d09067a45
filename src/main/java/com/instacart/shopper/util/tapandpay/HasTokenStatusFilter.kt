/*
 * Passes only TapAndPayData whose result is a TokenStatus; a null or any other result fails.
 */
package com.instacart.shopper.util.tapandpay

import io.reactivex.rxjava3.functions.Predicate

internal object HasTokenStatusFilter : Predicate<Any> {
    override fun test(result: Any): Boolean {
        return (result as TapAndPayData).result is TapAndPayResult.TokenStatus
    }
}
