/*
 * Converts a latest-assignment query row into a BatchAssignment, passing its batch id, assigned
 * time and declined flag in that constructor order.
 */
package com.instacart.shopper.dao.batch.assignment

import com.instacart.shopper.data.SelectBatchAssignmentLatest
import com.instacart.shopper.data.batch.assignment.BatchAssignment
import io.reactivex.rxjava3.functions.Function

object LastAssignmentMapper : Function<SelectBatchAssignmentLatest, BatchAssignment> {
  override fun apply(dbo: SelectBatchAssignmentLatest): BatchAssignment {
    return BatchAssignment(dbo.batch_id, dbo.assigned_at, dbo.declined)
  }
}
