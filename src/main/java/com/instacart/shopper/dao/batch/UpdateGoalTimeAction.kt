/*
 * An Rx action that writes a goal time, widened from Int to Long, onto one stored batch row.
 */
package com.instacart.shopper.dao.batch

import io.reactivex.rxjava3.functions.Action

class UpdateGoalTimeAction(
    private val impl: BatchDaoImpl,
    private val goalTime: Int,
    private val batchId: Long
) : Action {
    override fun run() {
        impl.db.batchDboQueries.updateGoalTime(goalTime.toLong(), batchId)
    }
}
