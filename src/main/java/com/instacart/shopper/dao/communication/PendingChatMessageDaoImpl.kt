package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime
import com.instacart.shopper.dao.utils.DbPurgeable
import java.util.Date

internal class PendingChatMessageDaoImpl(
  val db: ISSqlDelightDb
) : DbPurgeable {

  /**
   * Converts the cutoff Date to epoch time for the pending chat message purge query.
   */
  override fun purge(before: Date) {
    db.pendingChatMessageDboQueries.purge(before.toEpochTime())
  }
}
