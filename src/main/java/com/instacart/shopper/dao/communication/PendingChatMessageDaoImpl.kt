package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.ext.DateExt
import java.util.Date

internal class PendingChatMessageDaoImpl(
  val db: ISSqlDelightDb
) : DbPurgeable {

  /**
   * Converts the cutoff Date to epoch time for the pending chat message purge query.
   */
  override fun purge(before: Date) {
    db.pendingChatMessageDboQueries.purge(DateExt.toEpochTime(before))
  }
}
