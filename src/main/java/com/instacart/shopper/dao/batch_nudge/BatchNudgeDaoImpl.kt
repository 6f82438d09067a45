/*
 * Reads and updates the nudge stored for each batch. observe re-queries the batch's row on the io
 * scheduler and emits it as an ISOptional. saveNudge defers a settings write to
 * BatchNudgeDaoSaveSettingsAction, and purge removes rows older than an epoch-time cutoff.
 */
package com.instacart.shopper.dao.batch_nudge

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.BatchNudgeDbo
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.data.batch_nudge.BatchNudge
import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

class BatchNudgeDaoImpl(val db: ISSqlDelightDb, val dboAdapter: BatchNudgeDbo.Adapter) : DbPurgeable {

    fun observe(batchId: Long): Observable<ISOptional<BatchNudge>> =
        db.batchNudgeDboQueries.select(batchId)
            .asObservable(Schedulers.io())
            .mapToOptional {
                // Without a row this returns null, so subscribers get an empty optional rather
                // than no emission, unlike the cancelled-info stream that filters absent values
                // out.
                if (it != null) {
                    BatchNudge(
                        config = it.config,
                        settings = it.settings
                    )
                } else {
                    null
                }
            }

    /** Stores [settings] on the batch's nudge row once subscribed; the stored config stays. */
    fun saveNudge(settings: BatchNudgeSettings, batchId: Long): Completable =
        Completable.fromAction(BatchNudgeDaoSaveSettingsAction(this, settings, batchId))

    /**
     * The purge query compares against epoch time, so the Date is converted first.
     */
    override fun purge(date: Date) {
        db.batchNudgeDboQueries.purge(date.toEpochTime())
    }
}
