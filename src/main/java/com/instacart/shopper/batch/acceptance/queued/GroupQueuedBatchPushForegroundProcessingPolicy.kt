/*
 * Combines several foreground processing policies into one. awaitProcessable subscribes to every
 * member policy's wait at once and completes when all of them have finished. A member that errors
 * is logged as a warning and then treated as completed, so one failing policy never fails the
 * group. The warning goes through the codeowner team's logger when a team is set, and through
 * TimberLogger otherwise.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable

class GroupQueuedBatchPushForegroundProcessingPolicy(
    val processingPolicies: ImmutableSet<QueuedBatchPushForegroundProcessingPolicy>,
) : QueuedBatchPushForegroundProcessingPolicy {

    override fun awaitProcessable(timeout: Long, unit: Long, logTag: String): Completable {
        // An empty set of policies gives a Completable that completes at once.
        return Completable.merge(
            processingPolicies.map {
                it.awaitProcessable(timeout, unit, logTag)
                    .doOnError { error ->
                        val team: Team? = Codeowner_sharedshopper_batch_acceptance_push_handling_queuedimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w("Queued batches, one of the policies failed with an error. $error")
                    }
                    .onErrorComplete()
                    // Never fail the stream if one of the policies fails.
            }
        )
    }
}
