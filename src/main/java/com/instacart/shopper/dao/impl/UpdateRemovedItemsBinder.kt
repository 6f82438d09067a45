/*
 * Binds removed items as parameter 1, encoded to text by the removed_items adapter or SQL NULL
 * when absent, and the row id as parameter 2; the order must match the statement's placeholders.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.wms.cycle_count.RemovedItem
import com.squareup.sqldelight.db.SqlPreparedStatement

private class UpdateRemovedItemsBinder(
    private val removedItems: List<RemovedItem>?,
    private val id: Long,
    private val impl: CycleCountSessionDboQueriesImpl
  ) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, removedItems?.let { impl.database.CycleCountSessionDboAdapter.removed_itemsAdapter.encode(it) })
    statement.bindLong(2, id)
  }
}
