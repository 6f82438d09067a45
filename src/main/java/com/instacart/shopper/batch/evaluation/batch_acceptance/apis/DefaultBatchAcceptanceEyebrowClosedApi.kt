/*
 * Records milestones for a batch acceptance eyebrow when the caller closes it. The RPC runs on the
 * injected dispatcher and is wrapped as an RxJava Completable. An empty ID list is logged and
 * never sent. Any failure of the call is swallowed, so subscribers always see completion.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.apis

import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesRequest
import instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesServiceApi

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class DefaultBatchAcceptanceEyebrowClosedApi(
    private val ioDispatcher: CoroutineDispatcher,
    private val recordMilestones: RecordMilestonesServiceApi,
) {

    fun post(milestoneIds: List<String>): Completable {
        // An empty list short-circuits to an already completed Completable, with no RPC made.
        if (milestoneIds.isEmpty()) {
            // Use the team's logger when an owner is set, otherwise the default one
            val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
            // The !! throws NullPointerException if the map has no logger for the team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Missing milestone ID(s) for ${milestoneIds.joinToString()}")
            return Completable.complete()
        }
        // The suspend call starts only when the Completable is subscribed, and runs on
        // ioDispatcher.
        return rxCompletable(ioDispatcher) {
            // onErrorComplete turns any RPC error into normal completion, so callers cannot tell a
            // failed recording from a successful one.
            recordMilestones.RecordMilestones(RecordMilestonesRequest(milestoneIds))
        }.onErrorComplete()
    }
}
