/*
 * Deletes by delivery id through the DAO's queries when this RxJava Action runs.
 */
package com.instacart.shopper.dao.offlinetracking

import io.reactivex.rxjava3.functions.Action

class OfflineSessionDeleteAction(
    private val impl: OfflineSessionDaoImpl,
    private val deliveryId: Long
) : Action {

    override fun run() {
        impl.db.offlineSessionDboQueries.deleteByDeliveryId(deliveryId)
    }
}
