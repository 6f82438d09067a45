/*
 * Binds the quantity as parameter 1, with null becoming SQL NULL, and the row id as parameter 2.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

private class UpdateQuantityBinder(
    private val quantity: Double?,
    private val id: Long
  ) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindDouble(1, quantity)
    statement.bindLong(2, id)
  }
}
