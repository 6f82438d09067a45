/*
 * Binds a workflow and a row id to a prepared statement. The workflow is first encoded to a string
 * through the database's OrderDeliveryDbo workflow adapter.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.batch.ISWorkflow
import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function1

internal class UpdateWorkflowBinder(
  private val workflow: ISWorkflow?,
  private val id: Long,
  private val impl: OrderDeliveryDboQueriesImpl,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // A null workflow skips the adapter entirely and binds SQL null. Otherwise the encoded string
    // is bound.
    statement.bindString(1,
        workflow?.let { impl.database.OrderDeliveryDboAdapter.workflowAdapter.encode(it) })
    statement.bindLong(2, id)
  }
}
