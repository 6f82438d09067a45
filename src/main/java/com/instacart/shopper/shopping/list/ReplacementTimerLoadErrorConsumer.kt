/*
 * Logs a failed replacement-timer load as an error under the "In-store" tag, with the throwable
 * attached. As a stateless object, it can be passed directly as an RxJava error consumer.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

internal object ReplacementTimerLoadErrorConsumer: Consumer<Throwable> {
  override fun accept(error: Throwable) {
    val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.tag("In-store").e(error, "Can't load replacement timer due to omega load failed")
  }
}
