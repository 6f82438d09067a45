/*
 * Updates a batch's workflow in the repository to a fixed target. Once that Completable completes
 * it emits the input batch, whose own workflow field is not changed here.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TransitionBatchWorkflowUpdate(
    private val repo: ISBatchRepoApiImpl,
    private val targetBatchWorkflow: ISWorkflow
) : Function<ISBatch, Single<ISBatch>> {
    override fun apply(itemBatch: ISBatch): Single<ISBatch> = repo.updateWorkflow(
        itemBatch.id,
        targetBatchWorkflow
    ).andThen(Single.just(itemBatch))
}
