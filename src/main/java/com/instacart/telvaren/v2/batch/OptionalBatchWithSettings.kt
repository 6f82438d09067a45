/*
 * Attaches stored client settings to the batch held in an optional, returning a copy that uses a
 * default settings instance when the entry has no value.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.setting.SettingsDao
import com.instacart.shopper.data.batch.BatchClientSettings
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

class OptionalBatchWithSettings(
    private val optionalBatch: ISOptional<ISBatch>
) : Function<SettingsDao.Entry<BatchClientSettings>, ISBatch> {

    /**
     * value() is called without a presence check, so callers must pass a non-empty optional, as
     * BatchSettingsSwitch does after its isEmpty check.
     */
    override fun apply(entry: SettingsDao.Entry<BatchClientSettings>): ISBatch =
        optionalBatch.value().copy(clientSettings = entry.value ?: BatchClientSettings())
}
