package com.instacart.shopper.dao.replacementtimer

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date
import java.util.Optional

class ReplacementTimerDaoImpl constructor(
    val db: ISSqlDelightDb,
    val ioScheduler: Scheduler,
) : DbPurgeable {

    /** The batch's stored timer end, again on every change; empty while the stored end is null. */
    fun observe(batchId: Long): Observable<Optional<Long>> =
        db.replacementTimerQueries.select(batchId)
            .asObservable(ioScheduler)
            .mapToOneNonNull()
            .map(ReplacementTimerEndAtMapper.INSTANCE)

    /** Stores the batch's timer end, replacing the one before. */
    fun saveEndAt(batchId: Long, endAt: Long?): Completable =
        Completable.fromAction(InsertOrReplaceTimerAction(this, batchId, endAt)).subscribeOn(ioScheduler)

    /**
     * Passes retentionDate as a Date, unlike the multi-scan purge, which converts it to epoch
     * time.
     */
    override fun purge(retentionDate: Date) {
        db.replacementTimerQueries.purge(retentionDate)
    }

}
