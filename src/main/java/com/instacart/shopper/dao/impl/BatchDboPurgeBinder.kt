/*
 * Binds the single created_at Long into the first parameter of the batch purge statement.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class BatchDboPurgeBinder(
    private val created_at: Long
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, created_at)
  }
}
