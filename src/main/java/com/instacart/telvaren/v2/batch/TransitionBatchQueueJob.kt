/*
 * Queues a job that sends a batch's current workflow to the server, then passes the same batch
 * downstream. Each log call picks its logger from the code-owner team setting.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.core_job.ISWorkflowUpdateServerTapeJob
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TransitionBatchQueueJob(
    private val repo: ISBatchRepoApiImpl
) : Function<ISBatch, Single<ISBatch>> {
    override fun apply(itemBatch: ISBatch): Single<ISBatch> {
        val jobQueue = repo.jobQueue
        teamLogger().v("adding task to Q - job for sending Workflow update [batch : ${itemBatch.id}] " +
                "[${itemBatch.workflow.state} : ${itemBatch.workflow.transitionedAt}]")
        teamLogger().d(".... adding batch workflow state update job to Q")
        // The job carries the batch id, a null second argument and the workflow. andThen emits the
        // batch only after the add Completable completes, and an add error fails the Single
        // instead.
        return jobQueue.add(
            ISWorkflowUpdateServerTapeJob(
                itemBatch.id,
                null,
                itemBatch.workflow
            )
        ).andThen(Single.just(itemBatch))
    }

    // Uses the code owner's team logger when one is set, otherwise the default logger.
    private fun teamLogger(): Logger {
        val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
        // The !! throws when a team is set but has no entry in teamTimberLoggers.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }
}
