package com.instacart.shopper.dao.store_status

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.squareup.sqldelight.runtime.rx3.asObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Store status rows are kept in the categorized deliveries table, so purging goes through those
 * queries.
 */
class StoreStatusDaoImpl(
    val db: ISSqlDelightDb,
) : DbPurgeable {

    /** The stored categorized deliveries, again on every change; empty when none are stored. */
    fun observeCategorizedDeliveries(): Observable<List<CategorizedDeliveries>> =
        db.categorizedDeliveriesDboQueries.select(0)
            .asObservable(Schedulers.io())
            .map(CategorizedDeliveriesMapper)

    /** Stores the categorized deliveries as the one row that observeCategorizedDeliveries reads. */
    fun saveAll(categorizedDeliveries: List<CategorizedDeliveries>): Completable =
        Completable.fromAction { db.categorizedDeliveriesDboQueries.insertOrReplace(0, categorizedDeliveries) }

    override fun purge(date: Date) {
        db.categorizedDeliveriesDboQueries.purge(date)
    }
}
