package com.instacart.shopper.yourday

import com.instacart.shopper.dao.setting.YourDaySettingsDao
import com.instacart.shopper.dao.setting.YourDaySettingsDaoImpl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

internal class YourDaySettingsDaoSupplier(
    private val impl: YourDaySettingsDaoImpl,
    private val id: Int?,
    private val key: String?
) : Supplier<Single<Boolean>> {
    /**
     * Each call builds a new stream for the given id and key that emits the negated MARK_SEEN
     * flag.
     */
    override fun get() = impl
        .forId(id, key)
        .get(YourDaySettingsDao.MARK_SEEN)
        .map(YourDayMarkSeenMapper)
}
