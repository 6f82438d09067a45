package com.instacart.shopper.dao.picking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date

class PickedPreferencesDaoImpl(
  val db: ISSqlDelightDb,
  val ioScheduler: Scheduler
) : DbPurgeable {

  /** Replaces the picked preference values stored for the order item, on the calling thread. */
  fun removeAndAddPickedIds(orderItemId: Long, values: List<ItemAttributePreferenceValue>) =
      PickedPreferencesInsertAction(this, orderItemId, values).run()

  /**
   * Which rows this date removes is decided by the purge query.
   */
  override fun purge(date: Date) {
    db.pickedPreferencesDboQueries.purge(date)
  }
}
