/*
 * Adapts the client it holds into an RxJava Function from an optional roulette value to a String.
 */
package com.instacart.shopper.automate.locate

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

class LocateRouletteImpl(
    val client: Any
) : Function<ISOptional<*>, String> {

    /**
     * The argument is ignored; the result comes only from casting client, so a client that is not
     * a String throws ClassCastException.
     */
    override fun apply(roulette: ISOptional<*>): String {
        return client as String
    }
}
