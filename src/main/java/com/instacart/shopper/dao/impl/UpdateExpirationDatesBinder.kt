/*
 * Binds two parameters: first the dates encoded by the expiration_dates adapter, or SQL NULL when
 * the list is null, then the row id as parameter 2.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.Date

private class UpdateExpirationDatesBinder(
    private val expirationDates: List<Date>?,
    private val id: Long,
    private val impl: CycleCountSessionDboQueriesImpl
  ) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, expirationDates?.let { impl.database.CycleCountSessionDboAdapter.expiration_datesAdapter.encode(it) })
    statement.bindLong(2, id)
  }
}
