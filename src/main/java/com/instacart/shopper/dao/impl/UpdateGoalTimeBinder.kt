/*
 * Binds goal_time to placeholder 1 and the row id to placeholder 2. Both are Long, so a swap
 * compiles silently.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateGoalTimeBinder(
  private val goal_time: Long,
  private val _id: Long
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, goal_time)
    statement.bindLong(2, _id)
  }
}
