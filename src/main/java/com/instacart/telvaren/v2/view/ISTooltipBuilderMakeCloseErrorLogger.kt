/*
 * Function object that passes each error it receives to the injected logger's w method.
 */
package com.instacart.telvaren.v2.view

import com.instacart.shopper.log.Logger

internal class ISTooltipBuilderMakeCloseErrorLogger(
    private val logger: Logger
    ) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
        logger.w(error)
    }
}
