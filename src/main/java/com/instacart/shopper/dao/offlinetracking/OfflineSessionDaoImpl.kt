/*
 * Reads and writes offline session rows through the SQLDelight queries in db, which the Action
 * classes here also reach through their impl reference. Both reads turn the selectByStatus query
 * into an Observable on the io scheduler, execute it, then map the rows to OfflineSession.
 * selectByStatus then converts to a Flowable that keeps only the latest list when its consumer
 * falls behind.
 */
package com.instacart.shopper.dao.offlinetracking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.offlinetracking.OfflineSession
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

class OfflineSessionDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    /** Emits the sessions in [status] now and again on every change of the table. */
    @Suppress("UNCHECKED_CAST")
    fun observeOfflineSession(status: OfflineSessionStatus): Observable<List<OfflineSession>> =
        db.offlineSessionDboQueries.selectByStatus(status)
            .asObservable(Schedulers.io())
            .map(ObserveOfflineSessionListQuery)
            .map(ObserveOfflineSessionDboMapper) as Observable<List<OfflineSession>>

    /** The sessions in [status]; callers take the first emission or each one as it comes. */
    @Suppress("UNCHECKED_CAST")
    fun selectByStatus(status: OfflineSessionStatus): Flowable<List<OfflineSession>> =
        db.offlineSessionDboQueries.selectByStatus(status)
            .asObservable(Schedulers.io())
            .map(SelectByStatusOfflineSessionListQuery)
            .map(SelectByStatusOfflineSessionDboMapper)
            .toFlowable(BackpressureStrategy.LATEST) as Flowable<List<OfflineSession>>

    /**
     * Nothing is written at call time: the update runs only when the Completable is subscribed,
     * and runs again on each new subscription.
     */
    fun updateDuration(duration: Int, deliveryId: Long): Completable =
        Completable.fromAction(OfflineSessionDurationUpdateAction(this, duration, deliveryId))

    override fun purge(date: Date) {
        // The query takes epoch time, so the Date is converted before it is passed.
        db.offlineSessionDboQueries.purge(date.toEpochTime())
    }
}
