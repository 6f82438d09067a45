/*
 * Deletes all stored batch assignments each time get is called, as a Supplier.
 */
package com.instacart.shopper.dao.batch.assignment

import io.reactivex.rxjava3.functions.Supplier

class DeleteAllBatchAssignmentsSupplier(private val impl: BatchAssignmentDaoImpl) : Supplier<Unit> {
  override fun get() = impl.db.batchAssignmentDboQueries.deleteAll()
}
