package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds orderItemId to the first placeholder of a one-parameter statement.
 */
private class DeleteByOrderItemIdBinder(
  private val orderItemId: Long,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(it: SqlPreparedStatement) {
    it.bindLong(1, orderItemId)
  }
}
