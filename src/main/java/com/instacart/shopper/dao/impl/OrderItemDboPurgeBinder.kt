/*
 * Holds one created_at Long and binds it as parameter 1 of the statement when invoked.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class OrderItemDboPurgeBinder(
  private val created_at: Long
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, created_at)
  }
}
