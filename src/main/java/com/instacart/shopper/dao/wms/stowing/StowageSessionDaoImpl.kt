/*
 * Reads and writes the stowage session stored for a batch through the SQLDelight stowage session
 * queries. observe turns the select query into an Observable and maps each row to a
 * StowageSession, widening the stored Long quantity to Double. put hands the write to
 * StowageSessionInsertAction, which narrows quantity back to Long. purge passes its cutoff date
 * straight to the purge query.
 */
package com.instacart.shopper.dao.wms.stowing

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.data.wms.stowage.StowageSession
import com.squareup.sqldelight.runtime.rx3.toObservable
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class StowageSessionDaoImpl(
    val db: ISSqlDelightDb,
) : DbPurgeable {

    fun observe(batchId: Long): Observable<ISOptional<StowageSession>> {
        // The Observable emits again whenever the query's results change; when no row matches, the
        // lambda gets null and returns null, and mapToOptional handles that case.
        return db.stowageSessionDboQueries.select(batchId).toObservable()
            .mapToOptional { dbo ->
                dbo?.let {
                    StowageSession(
                        sessionId = dbo.sessionId,
                        quantity = dbo.quantity?.toDouble(),
                        productDetails = dbo.productDetails,
                        scannedLocation = dbo.scannedLocation,
                        desiredLocations = dbo.desiredLocations,
                        damagedItems = dbo.damagedItems,
                    )
                }
            }
    }

    /** Stores [session] now, on the calling thread, replacing the one with the same key. */
    fun put(session: StowageSession) = StowageSessionInsertAction(this, session).run()

    /**
     * Required by DbPurgeable; the date is passed to the query unchanged, so which rows count as
     * old depends entirely on that query.
     */
    override fun purge(before: Date) {
        db.stowageSessionDboQueries.purge(before)
    }
}
