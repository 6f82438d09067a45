/*
 * Runs updateDeclinedStatus for its id on each get and returns true, while a throwing update
 * propagates instead of returning.
 */
package com.instacart.shopper.dao.batch.assignment

import io.reactivex.rxjava3.functions.Supplier

class UpdateDeclinedStatusSupplier(
  private val impl: BatchAssignmentDaoImpl,
  private val id: Long
) : Supplier<Boolean> {

  override fun get(): Boolean {
    impl.db.batchAssignmentDboQueries.updateDeclinedStatus(id)
    return true
  }
}
