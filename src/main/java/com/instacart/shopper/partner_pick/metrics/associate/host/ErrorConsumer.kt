/*
 * Rethrows any error reaching the effects stream as an IllegalStateException carrying the error's
 * text.
 */
package com.instacart.shopper.partner_pick.metrics.associate.host

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        throw IllegalStateException(t.toString())
    }
}
