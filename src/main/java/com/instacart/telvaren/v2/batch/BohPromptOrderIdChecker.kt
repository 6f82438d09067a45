/*
 * Records that a BOH prompt was checked for an item. It appends the item id to the batch's checked
 * ids and saves a settings copy under the client-settings key.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.dao.setting.BatchSettingsDao
import com.instacart.shopper.data.batch.BatchClientSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class BohPromptOrderIdChecker(
    private val itemId: Long,
    private val repo: ISBatchRepoApiImpl,
    private val batchId: Long
) : Function<BatchClientSettings, Completable> {

    override fun apply(settings: BatchClientSettings): Completable = settings.run {
        // The id is added as its decimal string, for example 42 becomes "42". The plus operator
        // builds a new collection, which goes into a copy, so the received settings object stays
        // unchanged.
        val updatedOrders = bohPromptOrderIdsChecked + itemId.toString()

        repo.settings.forId(batchId).set(
            BatchSettingsDao.CLIENT_SETTINGS,
            copy(bohPromptOrderIdsChecked = updatedOrders)
        )
    }
}
