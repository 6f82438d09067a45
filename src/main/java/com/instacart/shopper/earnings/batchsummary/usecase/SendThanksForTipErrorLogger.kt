/*
 * Logs each Throwable it receives as an error through the given logger.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

class SendThanksForTipErrorLogger(
  val logger: Logger
) : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    logger.e(throwable)
  }
}
