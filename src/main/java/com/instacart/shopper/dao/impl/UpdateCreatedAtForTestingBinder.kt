/*
 * Binds a creation timestamp and then a row id to the first two parameters of a prepared
 * statement.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function1

internal class UpdateCreatedAtForTestingBinder(
  private val createdAt: Long,
  private val id: Long,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // Statement parameter indices start at 1.
    statement.bindLong(1, createdAt)
    statement.bindLong(2, id)
  }
}
