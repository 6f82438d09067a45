/*
 * Converts an error into loading false followed by an ErrorResult, in that order, so the loading
 * flag is cleared before the error result arrives.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ErrorResultMapper : Function<Any, Observable<QuantifyResult>> {
    override fun apply(error: Any): Observable<QuantifyResult> {
        error as Throwable
        return Observable.just(
            QuantifyResult.UpdateSubmitButtonLoading(false),
            QuantifyResult.ErrorResult(error)
        )
    }
}
