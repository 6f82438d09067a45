package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

// Supplies the queries to notify once the commando row has been deleted.
private class DeleteCommandoQueryList(private val impl: CommandoDboQueriesImpl) : () ->
    List<Query<*>> {
  /**
   * Returns the live listener list, so later registrations are notified too.
   */
  override fun invoke() = impl.database.commandoDboQueries.selectCommando
}
