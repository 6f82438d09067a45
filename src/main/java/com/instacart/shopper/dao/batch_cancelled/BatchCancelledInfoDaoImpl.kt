/*
 * Stores the cancelled-batch notice in a SQLDelight table and reads it back as a domain object.
 * Writes are wrapped in completables that touch the table only when subscribed. observe turns the
 * single-row query into a stream that re-queries on the io scheduler and maps columns, including
 * the nested actions, into BatchCancelledInfo.
 */
package com.instacart.shopper.dao.batch_cancelled

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.BatchCancelledInfoDbo
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.data.batch_cancelled.BatchCancelledInfo
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

class BatchCancelledInfoDaoImpl(val db: ISSqlDelightDb) : BatchCancelledInfoDao {

    /**
     * Nothing is written until subscription, and every new subscription runs the insert again;
     * info's id is not passed, so the table supplies the row id.
     */
    override fun insert(info: BatchCancelledInfo): CompletableFromSupplier = CompletableFromSupplier(Supplier {
        db.batchCancelledInfoDboQueries
            .insert(
                cancellation_type = info.cancellationType,
                title = info.title,
                message = info.message,
                primary_cta = info.primaryCta,
                secondary_cta = info.secondaryCta,
                secondary_button_text = info.secondaryButtonText,
                learn_more_text = info.learnMoreText,
                learn_more_deeplink = info.learnMoreDeeplink
            )
    })

    /**
     * Deferred like insert: each subscription deletes the row with this id.
     */
    override fun delete(id: Long): CompletableFromSupplier = CompletableFromSupplier(Supplier {
        db.batchCancelledInfoDboQueries.delete(id)
    })

    override fun observe(): Observable<BatchCancelledInfo> {
        // The filter drops absent results, so nothing is emitted while no notice is stored;
        // primary_cta is read without a null check, unlike secondary_cta.
        return db.batchCancelledInfoDboQueries.getOne()
            .asObservable(Schedulers.io())
            .mapToOptional { it }
            .filter { it.isPresent() }
            .map { it.value() as BatchCancelledInfoDbo }
            .map { dbo ->
                BatchCancelledInfo(
                    id = dbo.id,
                    cancellationType = dbo.cancellation_type,
                    title = dbo.title,
                    message = dbo.message,
                    primaryCta = BatchCancelledInfo.Action(
                        text = dbo.primary_cta.text,
                        deeplink = dbo.primary_cta.deeplink
                    ),
                    secondaryCta = dbo.secondary_cta?.let {
                        BatchCancelledInfo.Action(
                            text = it.text,
                            deeplink = it.deeplink
                        )
                    },
                    secondaryButtonText = dbo.secondary_button_text,
                    learnMoreText = dbo.learn_more_text,
                    learnMoreDeeplink = dbo.learn_more_deeplink
                )
            }
    }

    /**
     * This query takes epoch time, unlike the location check purge that takes the Date itself.
     */
    override fun purge(date: Date) {
        db.batchCancelledInfoDboQueries.purge(date.toEpochTime())
    }
}
