package com.instacart.shopper.dao.picking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date

class PickedPreferencesDaoImpl(
  val db: ISSqlDelightDb,
  val ioScheduler: Scheduler
) : DbPurgeable {

  /**
   * Which rows this date removes is decided by the purge query.
   */
  override fun purge(date: Date) {
    db.pickedPreferencesDboQueries.purge(date)
  }
}
