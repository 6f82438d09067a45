package com.instacart.shopper.dao.batch.assignment

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.batch.assignment.BatchAssignment
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.toObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import java.util.Date

class BatchAssignmentDaoImpl(
  val db: ISSqlDelightDb
) : DbPurgeable {

  /**
   * Maps a missing row to null. firstOrError takes only the first emission, so later changes to
   * the row are not seen.
   */
  fun batchAssignmentOnce(assignmentId: Long): ObservableElementAtSingle<*> {
    return db.batchAssignmentDboQueries
      .select(assignmentId)
      .toObservable()
      .mapToOptional { it?.let { dbo -> BatchAssignment(dbo.batch_id, dbo.assigned_at, dbo.declined) } }
      .firstOrError() as ObservableElementAtSingle<*>
  }

  /** Deletes every stored assignment once subscribed. */
  fun clearAssignments(): Completable = Completable.fromSupplier(DeleteAllBatchAssignmentsSupplier(this))

  override fun purge(tillDate: Date) {
    // The cutoff date is passed to the query as epoch time.
    db.batchAssignmentDboQueries.purge(tillDate.toEpochTime())
  }
}
