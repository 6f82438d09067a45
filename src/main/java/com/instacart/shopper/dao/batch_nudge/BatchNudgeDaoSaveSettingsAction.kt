/*
 * Writes new settings to a batch's stored nudge when run; BatchNudgeDaoImpl.saveNudge wraps it so
 * the write waits for subscription.
 */
package com.instacart.shopper.dao.batch_nudge

import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings

import io.reactivex.rxjava3.functions.Action

class BatchNudgeDaoSaveSettingsAction(
    val impl: BatchNudgeDaoImpl,
    val settings: BatchNudgeSettings,
    val batchId: Long
) : Action {

    override fun run() {
        impl.db.batchNudgeDboQueries
            .update(
                settings,
                batchId
            )
    }
}
