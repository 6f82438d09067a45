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

/**
 * Whether the your-day screen of this shift (or, without a shift id, of this date) is still unseen;
 * the seen flag is read when the returned Single is subscribed.
 */
internal fun YourDaySettingsDaoImpl.isReadPersistable(shiftId: Int?, date: String?): Single<Boolean> =
    Single.defer(YourDaySettingsDaoSupplier(this, shiftId, date))
