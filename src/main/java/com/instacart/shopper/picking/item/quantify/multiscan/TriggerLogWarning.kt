/*
 * Adapts a Logger into a Throwable callback that logs each error as a warning.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.log.Logger

internal class TriggerLogWarning(private val logger: Logger) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = logger.w(e)
}
