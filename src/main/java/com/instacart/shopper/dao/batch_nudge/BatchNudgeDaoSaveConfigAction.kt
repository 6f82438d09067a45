/*
 * Inserts or replaces a batch's nudge with the given config when run; settings are encoded through
 * the DAO's adapter because upsert takes them in stored form.
 */
package com.instacart.shopper.dao.batch_nudge

import com.instacart.shopper.data.batch_nudge.BatchNudgeConfig
import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings

import io.reactivex.rxjava3.functions.Action

class BatchNudgeDaoSaveConfigAction(
    val impl: BatchNudgeDaoImpl,
    val batchId: Long,
    val config: BatchNudgeConfig
) : Action {

    override fun run() {
        impl.db.batchNudgeDboQueries
            .upsert(
                batchId,
                config,
                // A newly stored nudge always starts from default settings.
                with(impl.dboAdapter) {
                    settingsAdapter.encode(BatchNudgeSettings())
                }
            )
    }
}
