/*
 * Adapts a translation SelectQuery to the one-argument prepared-statement binder shape that
 * SQLDelight driver calls accept.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

@Suppress("RestrictedApi")
private class TranslationSelectQueryBinder(
  query: TranslationDboQueriesImpl.SelectQuery<Any>
) : Function1<SqlPreparedStatement,Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    throw NullPointerException()
  }
}
