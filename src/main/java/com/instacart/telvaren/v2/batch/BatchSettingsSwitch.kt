/*
 * Turns an optional batch into a live stream. An empty input yields a single empty optional.
 * Otherwise the batch's stored client settings are observed, merged into a copy of the batch, and
 * switched to its delivery stream.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.setting.BatchSettingsDao
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BatchSettingsSwitch(
    private val repo: ISBatchRepoApiImpl,
    private val shouldFilter: Boolean
) : Function<ISOptional<ISBatch>, Observable<ISOptional<ISBatch>>> {

    override fun apply(optionalBatch: ISOptional<ISBatch>): Observable<ISOptional<ISBatch>> =
        if (optionalBatch.isEmpty()) {
            Observable.just(ISOptional(null))
        } else {
            // switchMap drops the previous delivery subscription each time the settings entry
            // emits, so only the latest settings copy reaches downstream.
            repo.settings.forId(optionalBatch.value().id)
                .observe(BatchSettingsDao.CLIENT_SETTINGS)
                .map(OptionalBatchWithSettings(optionalBatch))
                .switchMap(BatchDeliveryItems(repo, shouldFilter))
        }
}
