/*
 * Mapper for flatMap that discards each value by returning an empty Observable, so only completion
 * passes.
 */
package com.instacart.shopper.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ToEmpty : Function<Any, Observable<Any>> {
    override fun apply(value: Any): Observable<Any> {
        return Observable.empty()
    }
}
