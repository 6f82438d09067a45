/*
 * An RxJava Function that pairs each boolean with the client cast to ISCheckoutProcess.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import io.reactivex.rxjava3.functions.Function

class PickingStageBagsRouletteImpl(
    val client: Any
) : Function<Boolean, Pair<ISCheckoutProcess, Boolean>> {
    override fun apply(value: Boolean): Pair<ISCheckoutProcess, Boolean> {
        // The cast throws ClassCastException if client is any other type.
        return Pair(client as ISCheckoutProcess, value)
    }
}
