package com.instacart.shopper.dao.picking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.squareup.sqldelight.runtime.rx3.RxQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.Date

class PickedItemDaoImpl(
  val db: ISSqlDelightDb,
  val ioScheduler: Scheduler
) : DbPurgeable {

  /** Emits the stored picked item from the first query result; an error when none is stored. */
  fun getPickedItem(): Single<ISItem> {
    // firstOrError keeps only the first query emission, so later table changes are not delivered.
    return RxQuery.toObservable(db.pickedItemDboQueries.select(), ioScheduler)
        .mapToOptional { it?.item }
        .firstOrError()
        .map { it.value() }
  }

  /** Stores [item] as the one picked item, replacing any earlier one. */
  fun savePickedItem(item: ISItem): Completable =
      Completable.fromAction(PickedItemUpsertAction(db, item)).subscribeOn(ioScheduler)

  /**
   * Deletes every stored picked item; date is not used.
   */
  override fun purge(date: Date) {
    db.pickedItemDboQueries.delete()
  }
}
