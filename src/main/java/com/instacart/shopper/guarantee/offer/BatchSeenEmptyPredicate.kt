/*
 * An RxJava predicate that ignores the value it is given and returns whether the shared batch-seen
 * map holds no records. Before returning, it writes that result to a debug log.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.log.Codeowner_sharedshopper_guarantee_offer_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Predicate

internal class BatchSeenEmptyPredicate(private val impl: GuaranteeBatchSeenRepositoryImpl) :
    Predicate<Long> {
    override fun test(t: Long): Boolean {
        val isEmpty = impl
            .batchSeenSource
            .map
            .isEmpty()
            .also {
                val team: Team? = Codeowner_sharedshopper_guarantee_offer_apiimpl.CODEOWNER
                // Uses the logger for the code-owner team when one is set, otherwise the default
                // TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d(
                    "Batch interval to stop",
                    LogValue("isEmpty", it.toString())
                )
            }

        return isEmpty
    }
}
