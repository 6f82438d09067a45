/*
 * Logs any throwable at error level through the logger it was given.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

class RefreshAccessTokenErrorLogger(private val logger: Logger): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logger.e(t)
    }
}
