package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs an error of the screen's event stream as a warning.
 */
internal class ReportMissingBagsHandler(
    private val logger: Logger
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        logger.w(error)
    }
}
