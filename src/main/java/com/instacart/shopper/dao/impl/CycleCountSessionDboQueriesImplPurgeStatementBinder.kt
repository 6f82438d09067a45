/*
 * Binds a purge cutoff date as the first statement parameter, encoded to a long by a created_at
 * adapter reached through impl.database.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.Date

private class PurgeStatementBinder(
    private val impl: CycleCountSessionDboQueriesImpl,
    private val createdAt: Date
  ) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, impl.database.CycleCountDboAdapter.created_atAdapter.encode(createdAt))
  }
}
