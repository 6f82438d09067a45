/*
 * Error callback that logs each throwable at error level through the injected logger.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.log.Logger

internal class ISPickupHoursActivityWithDriver1(
    private val logger: Logger
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        logger.e(e)
    }
}
