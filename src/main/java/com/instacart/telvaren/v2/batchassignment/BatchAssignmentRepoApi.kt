package com.instacart.telvaren.v2.batchassignment

import com.instacart.shopper.ba.HookBatchAssignmentTakeOver
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

/**
 * Methods return concrete RxJava operator classes, so implementations must return exactly those
 * types, not plain Completable.
 */
interface BatchAssignmentRepoApi : HookBatchAssignmentTakeOver {
    fun clearAllAssignments(): CompletableFromSupplier

    fun declineBatch(batch: ISBatch, type: BatchDeclineBtn.Type): SingleFlatMapCompletable

    fun saveBatchAssignment(batch: ISBatch): CompletableAndThenCompletable

    fun saveBatchAssignments(batches: List<ISBatch>): SingleFlatMapCompletable
}
