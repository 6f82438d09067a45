/*
 * Binds created_at to placeholder 1 and the row id to placeholder 2. Both are Long, so a swap
 * compiles silently.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateCreatedAtBinder(
  private val created_at: Long,
  private val _id: Long
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, created_at)
    statement.bindLong(2, _id)
  }
}
