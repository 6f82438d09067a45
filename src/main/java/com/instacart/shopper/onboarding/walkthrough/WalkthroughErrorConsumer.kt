/*
 * Logs errors from the walkthrough's view-state and effect streams at warning level.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.instacart.shopper.log.Logger
import io.reactivex.rxjava3.functions.Consumer

class WalkthroughErrorConsumer(private val logger: Logger) : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    logger.w(error)
  }
}
