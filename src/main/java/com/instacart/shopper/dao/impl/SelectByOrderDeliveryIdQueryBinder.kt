/*
 * Supplies a statement binder for a SelectByOrderDeliveryIdQuery that binds no arguments; invoking
 * it always throws NullPointerException.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

private class SelectByOrderDeliveryIdQueryBinder<out T : Any>(private val `query`: OfflineSessionDboQueriesImpl.SelectByOrderDeliveryIdQuery<T>) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement): Unit = throw NullPointerException()
}
