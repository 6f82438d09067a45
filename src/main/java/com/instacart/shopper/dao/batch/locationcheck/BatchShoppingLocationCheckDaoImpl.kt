package com.instacart.shopper.dao.batch.locationcheck

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.batch.locationcheck.BatchShoppingLocationCheck
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class BatchShoppingLocationCheckDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    /** The batch's stored location checks, emitted again after every write to their table. */
    fun batchShoppingLocationChecks(batchId: Long): Observable<List<BatchShoppingLocationCheck>> =
        db.batchShoppingLocationCheckDboQueries.selectByBatchId(batchId)
            .asObservable(Schedulers.io())
            .mapToList()
            .map(BatchShoppingLocationCheckMapper)

    /** Stores a check of the location for the batch, replacing one stored for the same pair. */
    fun insertOrUpdate(batchId: Long, warehouseLocationId: Long) =
        BatchShoppingLocationCheckInsertAction(this, batchId, warehouseLocationId).run()

    /**
     * Deletes stored location checks by the purge query's cutoff; unlike the other purges here,
     * the Date is passed without epoch conversion.
     */
    override fun purge(date: Date) {
        db.batchShoppingLocationCheckDboQueries.purge(date)
    }
}
