package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

/** Binds the new created_at value and the row id of the updateCreatedAtForTesting statement. */
private class UpdateCreatedAtBinder(private val createdAt: Long, private val id: Long) :
    Function1<SqlPreparedStatement, Unit> {
  /**
   * Placeholder indices are 1-based and must follow the statement's placeholder order.
   */
  override fun invoke(statement: SqlPreparedStatement) {
    // The first placeholder takes the new timestamp.
    statement.bindLong(1, createdAt)
    // The second placeholder takes the row id.
    statement.bindLong(2, id)
  }
}
