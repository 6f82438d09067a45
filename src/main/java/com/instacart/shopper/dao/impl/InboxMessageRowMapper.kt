package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor
import java.util.Date

private class InboxMessageRowMapper<out T : Any>(
  private val impl: InboxMessageDboQueriesImpl,
  private val mapper: (
    id: Long,
    unread: Boolean,
    subject: String?,
    body: String?,
    body_html: String?,
    timestamp: Date,
    createdAt: Long
  ) -> T
) : (SqlCursor) -> T  {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getLong(0)!!,
    cursor.getLong(1)!! == 1L,
    cursor.getString(2),
    cursor.getString(3),
    cursor.getString(4),
    impl.database.InboxMessageDboAdapter.timestampAdapter.decode(cursor.getString(5)!!),
    cursor.getLong(6)!!
  )
}
