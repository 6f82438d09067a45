/*
 * Logs, then sets the target workflow on both the batch given at construction and the batch it
 * receives, changing both in place.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Consumer

class TransitionBatchUpdate(
    private val batch: ISBatch,
    private val targetBatchWorkflow: ISWorkflow,
    private val repo: ISBatchRepoApiImpl
) : Consumer<ISBatch> {
    override fun accept(itemBatch: ISBatch) {
        TimberLogger.d(
            "updating batch ${batch.logLine()} with state $targetBatchWorkflow from $repo"
        )

        // repo appears only in the log message above; neither assignment goes through it.
        batch.workflow = targetBatchWorkflow
        itemBatch.workflow = targetBatchWorkflow
    }
}
