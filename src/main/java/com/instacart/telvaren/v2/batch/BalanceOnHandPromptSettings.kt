/*
 * Maps a settings entry to its stored batch client settings, falling back to a newly constructed
 * default instance when the entry holds no value.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.dao.setting.SettingsDao
import com.instacart.shopper.data.batch.BatchClientSettings
import io.reactivex.rxjava3.functions.Function

object BalanceOnHandPromptSettings : Function<SettingsDao.Entry<BatchClientSettings>, BatchClientSettings> {
    override fun apply(entry: SettingsDao.Entry<BatchClientSettings>): BatchClientSettings = entry.value ?: BatchClientSettings()
}
