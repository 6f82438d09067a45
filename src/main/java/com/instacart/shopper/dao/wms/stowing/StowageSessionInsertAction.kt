/*
 * Writes one StowageSession with the insertOrReplace query when run, shaped as an RxJava Action so
 * callers can run it directly or defer it. Double.toLong truncates toward zero, so a quantity of
 * 2.9 is stored as 2.
 */
package com.instacart.shopper.dao.wms.stowing

import com.instacart.shopper.data.wms.stowage.StowageSession
import io.reactivex.rxjava3.functions.Action

internal class StowageSessionInsertAction(
    private val impl: StowageSessionDaoImpl,
    private val session: StowageSession,
) : Action {

    override fun run() {
        impl.db.stowageSessionDboQueries.insertOrReplace(
            sessionId = session.sessionId,
            quantity = session.quantity?.toLong(),
            productDetails = session.productDetails,
            scannedLocation = session.scannedLocation,
            desiredLocations = session.desiredLocations,
            damagedItems = session.damagedItems
        )
    }
}
