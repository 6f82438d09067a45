/*
 * Binds an optional warehouse location to placeholder 1 and the row id to placeholder 2 of a
 * prepared statement.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateWarehouseLocationBinder(
  private val warehouse_location: ISWarehouseLocation?,
  private val _id: Long,
  private val `impl`: BatchDboQueriesImpl
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    // A non-null location is encoded to a string by its adapter. A null location skips the adapter
    // and binds null.
    statement.bindString(1, warehouse_location?.let { impl.database.BatchDboAdapter.warehouse_locationAdapter.encode(it) })
    statement.bindLong(2, _id)
  }
}
