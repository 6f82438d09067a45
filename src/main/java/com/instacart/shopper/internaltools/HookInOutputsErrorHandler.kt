package com.instacart.shopper.internaltools

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failure of a screen's output stream to the given logger.
 */
class HookInOutputsErrorHandler(
    private val logger: Logger
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        logger.e(error)
    }
}
