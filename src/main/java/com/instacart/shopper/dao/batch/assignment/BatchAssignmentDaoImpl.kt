/*
 * Reads and writes stored batch assignments through batchAssignmentDboQueries. The one-shot and
 * streaming reads map rows into BatchAssignment, and the latest-row stream logs each emission
 * through LastAssignmentLogger first. The declined update and the delete-all run through Supplier
 * classes only when the returned Single or Completable is subscribed, and a failed update becomes
 * false. For DbPurgeable, purge drops rows older than a date.
 */
package com.instacart.shopper.dao.batch.assignment

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.batch.assignment.BatchAssignment
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import com.squareup.sqldelight.runtime.rx3.toObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date

class BatchAssignmentDaoImpl(
  val db: ISSqlDelightDb
) : DbPurgeable {

  fun batchAssignmentOnce(assignmentId: Long): Single<ISOptional<BatchAssignment>> {
    // Only the first query result is taken, so later table changes are not seen, and a missing row
    // reaches mapToOptional as null.
    return db.batchAssignmentDboQueries
      .select(assignmentId)
      .toObservable()
      .mapToOptional { it?.let { dbo -> BatchAssignment(dbo.batch_id, dbo.assigned_at, dbo.declined) } }
      .firstOrError()
  }

  /** The latest assigned row, emitted again whenever the table changes; no row emits nothing. */
  fun batchAssignmentLastStream(): Observable<BatchAssignment> =
    db.batchAssignmentDboQueries.selectBatchAssignmentLatest()
      .toObservable()
      .mapToOneNonNull()
      .doOnNext(LastAssignmentLogger)
      .map(LastAssignmentMapper)

  /** Marks the batch's assignment declined; a failed write gives false. */
  fun clearBatchAssignment(batchId: Long): Single<Boolean> =
    Single.fromSupplier(UpdateDeclinedStatusSupplier(this, batchId))
      .onErrorReturn(ReturnFalseOnErrorFunction())

  /** Deletes every stored assignment once subscribed. */
  fun clearAssignments(): Completable = Completable.fromSupplier(DeleteAllBatchAssignmentsSupplier(this))

  override fun purge(tillDate: Date) {
    db.batchAssignmentDboQueries.purge(tillDate.toEpochTime())
  }
}
