/*
 * Logs every error it receives at error level; any input that is not a Throwable fails the cast.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.log.TimberLogger

import io.reactivex.rxjava3.functions.Consumer

class UnhandledErrorConsumer(
    private val activity: ISHomeActivity
) : Consumer<Any> {
    override fun accept(o: Any) {
        o as Throwable
        TimberLogger.e(o, "unhandleable error")
    }
}
