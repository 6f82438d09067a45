/*
 * Declares the batch-assignment storage operations, each returned as a Completable;
 * BatchAssignmentPushHandler calls saveBatchAssignment and emits the batch once it completes.
 */
package com.instacart.telvaren.v2.batchassignment

import com.instacart.shopper.ba.HookBatchAssignmentTakeOver
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import io.reactivex.rxjava3.core.Completable

interface BatchAssignmentRepoApi : HookBatchAssignmentTakeOver {
    fun clearAllAssignments(): Completable

    fun declineBatch(batch: ISBatch, type: BatchDeclineBtn.Type): Completable

    fun saveBatchAssignment(batch: ISBatch): Completable

    fun saveBatchAssignments(batches: List<ISBatch>): Completable
}
