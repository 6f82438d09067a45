/*
 * Passes each Throwable it receives to the given logger's e method, as an RxJava error handler.
 */
package com.instacart.shopper.profile.edit

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

class LogErrorConsumer(private val logger: Logger) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        logger.e(throwable)
    }
}
