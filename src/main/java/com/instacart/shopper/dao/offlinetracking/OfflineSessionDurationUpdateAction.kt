/*
 * Sets the duration of the session for deliveryId when run; OfflineSessionDaoImpl.updateDuration
 * wraps it in a Completable.
 */
package com.instacart.shopper.dao.offlinetracking

import io.reactivex.rxjava3.functions.Action

class OfflineSessionDurationUpdateAction(
    private val impl: OfflineSessionDaoImpl,
    private val duration: Int,
    private val deliveryId: Long
) : Action {

    override fun run() {
        impl.db.offlineSessionDboQueries.updateDuration(duration, deliveryId)
    }
}
