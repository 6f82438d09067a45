/*
 * Logs each error it receives through Timber as an unhandleable error; a value that is not a
 * Throwable fails the cast with a ClassCastException.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.log.TimberLogger

import io.reactivex.rxjava3.functions.Consumer

internal class HomeErrorLogger(private val activity: ISHomeActivity) : Consumer<Any> {
    override fun accept(error: Any) {
        TimberLogger.e(error as Throwable, "unhandleable error")
    }

}
