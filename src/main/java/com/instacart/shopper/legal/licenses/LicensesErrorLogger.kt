/*
 * Passes each throwable it receives to the injected logger's e method, for use as an RxJava error
 * consumer.
 */
package com.instacart.shopper.legal.licenses

import com.instacart.shopper.log.Logger

import io.reactivex.rxjava3.functions.Consumer

internal class LicensesErrorLogger(
    private val logger: Logger
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        logger.e(t)
    }
}
