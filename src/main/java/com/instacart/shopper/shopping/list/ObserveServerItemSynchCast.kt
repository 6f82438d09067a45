/*
 * Casts its input to Observable and returns it unchanged; input of any other type throws
 * ClassCastException.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ObserveServerItemSynchCast : Function<Any, Any> {
    override fun apply(cast: Any): Any {
        return cast as Observable<*>
    }
}
