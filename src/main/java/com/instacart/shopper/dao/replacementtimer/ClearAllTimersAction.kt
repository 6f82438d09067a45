/*
 * Empties the replacement timer table, removing every batch's timer, when run as an Action.
 */
package com.instacart.shopper.dao.replacementtimer

import io.reactivex.rxjava3.functions.Action

internal class ClearAllTimersAction constructor(
    private val daoImpl: ReplacementTimerDaoImpl,
) : Action {
    override fun run() {
        daoImpl.db.replacementTimerQueries.clearAll()
    }
}
