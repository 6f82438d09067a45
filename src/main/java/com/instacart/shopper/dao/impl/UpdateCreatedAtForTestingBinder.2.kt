package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Positions are 1-based and must match the placeholder order: created_at first, then scope_name,
 * scope_id, key.
 */
internal class UpdateCreatedAtForTestingBinder(
  private val created_at: Long,
  private val scope_name: String,
  private val scope_id: Long,
  private val key: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, created_at)
    statement.bindString(2, scope_name)
    statement.bindLong(3, scope_id)
    statement.bindString(4, key)
  }
}
