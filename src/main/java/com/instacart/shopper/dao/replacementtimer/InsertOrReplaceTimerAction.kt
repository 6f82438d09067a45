/*
 * Inserts or replaces one batch's timer end, including a null end, for saveEndAt, which runs it on
 * ioScheduler.
 */
package com.instacart.shopper.dao.replacementtimer

import io.reactivex.rxjava3.functions.Action

internal class InsertOrReplaceTimerAction constructor(
    private val daoImpl: ReplacementTimerDaoImpl,
    private val id: Long,
    private val endAt: Long?,
) : Action {
    override fun run() {
        daoImpl.db.replacementTimerQueries.insertOrReplace(id, endAt)
    }
}
