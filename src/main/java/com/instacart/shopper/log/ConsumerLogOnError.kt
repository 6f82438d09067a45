package com.instacart.shopper.log

import io.reactivex.rxjava3.functions.Consumer

/**
 * An onError consumer that logs the error at ERROR level through [logger] and swallows it.
 */
class ConsumerLogOnError(private val logger: Logger) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logger.e(t)
    }
}
