/*
 * Reconciles the shared batch-seen map with the set of currently eligible batch ids. Ids that are
 * no longer eligible are removed, and newly eligible ids get a fresh TimeRecord with the given
 * ttl. Ids that were already tracked keep their existing record, so their timing is not reset. The
 * computed differences are then logged.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.log.Codeowner_sharedshopper_guarantee_offer_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Action
import java.time.Duration

internal class GuaranteeBatchSeenUpdateAction(
    private val impl: GuaranteeBatchSeenRepositoryImpl,
    private val eligibleIds: HashSet<Long>,
    private val ttl: Duration,
) : Action {
    override fun run() {
        val batchSeenSource = impl.batchSeenSource
        // Takes a copy of the keys so the set differences below are not affected by the removals
        // that follow.
        val existing = batchSeenSource.map.keys.toSet()
        // Example: with eligible {1,2,3} and existing {2,4}, newIds is {1,3} and unavailableIds is
        // {4}, while 2 keeps its old record.
        val newIds = eligibleIds - existing
        val unavailableIds = existing - eligibleIds
        val map = batchSeenSource.map
        unavailableIds.forEach { removeId ->
            map.remove(removeId)
        }

        // The check runs after the removals, so a negative ttl throws with stale ids already
        // removed but no new ids added.
        require(ttl >= Duration.ZERO) { "ttlSeconds must be >= 0" }
        newIds.forEach { newId ->
            map[newId] = TimeRecord(
                newId,
                ttl,
                batchSeenSource.timeFactory,
            )
        }

        val team: Team? = Codeowner_sharedshopper_guarantee_offer_apiimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d(
            "Batch seen to report during processing",
            LogValue("eligibleBatchIds", eligibleIds.toString()),
            LogValue("existingIds", existing.toString()),
            LogValue("newIds", newIds.toString()),
            LogValue("unavailableIds", unavailableIds.toString())
        )
    }

}
