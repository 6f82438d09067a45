package com.instacart.shopper.map.filter.rule.api

import com.instacart.shopper.dao.setting.SettingsDao
import io.reactivex.rxjava3.functions.Function

/**
 * Reads an observed settings entry as the stored filter state, with the storage's default when the
 * entry is empty.
 */
internal class LowDemandStoresValueMapper(
    private val storage: HideLowDemandStoresFilterStorage,
) : Function<SettingsDao.Entry<String>, MapFileState> {
    override fun apply(t: SettingsDao.Entry<String>): MapFileState = storage.deserializeOrDefault(t)
}
