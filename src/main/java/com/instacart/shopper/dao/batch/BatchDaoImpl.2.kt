package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.delivery.OrderDeliveryDaoImpl
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * Batch table access; purge() lets database cleanup remove batch rows by date.
 */
class BatchDaoImpl(
    val db: ISSqlDelightDb,
    val deliveryDao: OrderDeliveryDaoImpl,
    val batchDboAdapter: BatchDbo.Adapter
) : DbPurgeable {

    //   STREAM REQUESTS
    // region

    fun batchStream(batchId: Long): Observable<ISOptional<ISBatch>> {
        // Emits again whenever this query is notified of a change; a missing row maps to an empty
        // optional.
        return db.batchDboQueries.select(batchId)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .mapToOptional { dbo: BatchDbo? ->
                dbo?.toBatch()
            }
    }
    // endregion

    override fun purge(date: Date) {
        // The cutoff date is passed to the purge query as epoch time.
        db.batchDboQueries.purge(date.toEpochTime())
    }
}
