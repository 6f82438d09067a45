package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failure of the effect stream to the screen's logger.
 */
internal class RecommendedReplacementsViewEffectErrorHandler(
    private val logger: Logger
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        logger.e(error)
    }
}
