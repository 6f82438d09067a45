/*
 * For each tick, removes the batch-seen records that the threshold predicate selects from the
 * shared map, then returns a Completable that reports their keys to the guarantee offer service.
 * The pruning runs synchronously inside apply, before anyone subscribes. Only the network report
 * is deferred to the I/O dispatcher. A failed report is logged and swallowed, so the outer stream
 * keeps running.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.log.Codeowner_sharedshopper_guarantee_offer_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.BatchSeenBeyondThresholdRequest
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable

internal class BatchSeenPruneFunction(private val impl: GuaranteeBatchSeenRepositoryImpl) :
    Function<Long, CompletableSource> {
    override fun apply(t: Long): CompletableSource {
        val batchSeenSource = impl
            .batchSeenSource

        // Records whose time-to-live has run out are collected and dropped from the map
        val beyondThreshold = batchSeenSource
            .map
            .values
            .asSequence()
            .filter { RemoveBeyondThresholdPredicate(it) }
            .map { RemoveBeyondThresholdValue(it) }
            .toHashSet()

        // Keys are removed before the report is attempted, so a record stays dropped even if the
        // report later fails, and nothing here restores it.
        beyondThreshold.forEach { removeKey ->
            batchSeenSource.map.remove(removeKey)
        }

        run {
            val team: Team? = Codeowner_sharedshopper_guarantee_offer_apiimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d(
                "Batch seen to report during processing",
                LogValue("beyondThreshold", beyondThreshold.toString())
            )
        }

        // This block runs on impl.ioDispatcher only when the returned Completable is subscribed.
        // It uses the beyondThreshold set already computed above.
        return rxCompletable(impl.ioDispatcher) {
            // When nothing passed the threshold, no service call is made and only a log line is
            // written.
            if (beyondThreshold.isEmpty()) {
                val team: Team? = Codeowner_sharedshopper_guarantee_offer_apiimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("Batch seen reporting skipped")
            } else {
                val team: Team? = Codeowner_sharedshopper_guarantee_offer_apiimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("Batch seen reporting: $beyondThreshold")

                // The set is sent as a list. Because it came from a HashSet, each key appears once
                // and the order is not defined.
                impl.service.BatchSeenBeyondThreshold(
                    BatchSeenBeyondThresholdRequest(
                        beyondThreshold
                            .toList()
                    )
                )

                val reportedTeam: Team? = Codeowner_sharedshopper_guarantee_offer_apiimpl.CODEOWNER
                val reportedLogger: Logger =
                    if (reportedTeam != null) teamTimberLoggers[reportedTeam]!! else TimberLogger
                reportedLogger.d("Batch seen reported: $beyondThreshold")
            }
        }
            .doOnError {
                // Any error from the service call is logged here. onErrorComplete then turns the
                // error into normal completion, so the caller's stream is not terminated.
                val team: Team? = Codeowner_sharedshopper_guarantee_offer_apiimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("Failed to report: $beyondThreshold")
            }
            .onErrorComplete()
    }
}
