package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

/** Binds the order item id as the only parameter of the delete statement. */
internal class DeleteByOrderItemIdBinder(
  private val originalOrderItemId: Long
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Statement parameters are 1-based, so index 1 is the first placeholder.
    statement.bindLong(1, originalOrderItemId)
  }
}
