package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime
import com.instacart.shopper.dao.utils.DbPurgeable
import java.util.Date

internal class IASAlertDaoImpl(
  val db: ISSqlDelightDb
) : DbPurgeable {

  /**
   * Converts the cutoff Date to epoch time, the form the alert purge query takes.
   */
  override fun purge(before: Date) {
    db.iASAlertDboQueries.purge(before.toEpochTime())
  }
}
