/*
 * Writes settings for one fixed batch id: the incoming client settings pass through updateFunc,
 * and the result is stored under the client-settings key.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.dao.setting.BatchSettingsDao
import com.instacart.shopper.data.batch.BatchClientSettings
import com.instacart.shopper.picking.bag.preparation.intro.BatchSettingsUpdateBagsPrepared
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class BatchSettingsUpdater(
    private val repo: ISBatchRepoApiImpl,
    private val batchId: Long,
    private val updateFunc: BatchSettingsUpdateBagsPrepared
) : Function<BatchClientSettings, Completable> {

    override fun apply(clientSettings: BatchClientSettings): Completable {
        val settingsDao = repo.settings.forId(batchId)

        // updateFunc is invoked as a function, so its return value, not the incoming settings, is
        // what gets saved; the DAO's Completable is returned as is.
        return settingsDao.set(
            BatchSettingsDao.CLIENT_SETTINGS,
            updateFunc(clientSettings)
        )
    }
}
