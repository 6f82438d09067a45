/*
 * Implements DbPurgeable by handing the date straight to the compliance-flow purge query; the
 * upsert action reaches db through this class.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date

class ComplianceFlowDaoImpl(
  val db: ISSqlDelightDb,
  val ioScheduler: Scheduler
) : DbPurgeable {

  override fun purge(date: Date) {
    db.complianceFlowDboQueries.purge(date)
  }
}
