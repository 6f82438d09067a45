/*
 * Rx error handler that passes each throwable reaching it to the supplied logger.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

class LogErrorConsumer constructor(private val logger: Logger) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logger.e(throwable)
    }

}
