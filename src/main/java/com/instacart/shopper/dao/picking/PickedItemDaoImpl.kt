package com.instacart.shopper.dao.picking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.mapToOptional
import com.squareup.sqldelight.runtime.rx3.RxQuery
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import java.util.Date

class PickedItemDaoImpl(
  val db: ISSqlDelightDb,
  val ioScheduler: Scheduler
) : DbPurgeable {

  /** Emits the stored picked item, if any, from the first query result. */
  fun getPickedItem(): ObservableElementAtSingle<*> {
    // firstOrError keeps only the first query emission, so later table changes are not delivered.
    return RxQuery.toObservable(db.pickedItemDboQueries.select(), ioScheduler)
        .mapToOptional { it?.item }
        .firstOrError() as ObservableElementAtSingle<*>
  }

  /**
   * Deletes every stored picked item; date is not used.
   */
  override fun purge(date: Date) {
    db.pickedItemDboQueries.delete()
  }
}
