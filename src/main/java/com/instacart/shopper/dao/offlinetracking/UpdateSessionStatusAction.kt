/*
 * Sets one status on every session in sessionIds when this RxJava Action runs.
 */
package com.instacart.shopper.dao.offlinetracking

import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus

import io.reactivex.rxjava3.functions.Action

class UpdateSessionStatusAction(
    private val sessionIds: List<Long>,
    private val impl: OfflineSessionDaoImpl,
    private val status: OfflineSessionStatus
) : Action {

    override fun run() {
        // An empty list skips the query entirely, so running with no ids leaves the table
        // unchanged.
        if (sessionIds.isNotEmpty()) {
            impl.db.offlineSessionDboQueries.updateStatus(status, sessionIds)
        }
    }
}
