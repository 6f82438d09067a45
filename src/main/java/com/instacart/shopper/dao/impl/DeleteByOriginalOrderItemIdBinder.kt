/*
 * Binds one original order item id as the first parameter of a prepared SQL statement when
 * invoked.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

private class DeleteByOriginalOrderItemIdBinder(
  private val originalOrderItemId: Long
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, originalOrderItemId)
  }
}
