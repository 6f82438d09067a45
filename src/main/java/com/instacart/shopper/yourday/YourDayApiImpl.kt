package com.instacart.shopper.yourday

import com.instacart.shopper.dao.setting.YourDaySettingsDaoImpl
import io.reactivex.rxjava3.core.Completable

/**
 * Bundles the endpoints and settings dao that YourDayReadSupplier uses, and marks a day seen.
 */
class YourDayApiImpl(
    val endpoints: YourDayEndpoints,
    val yourDaySettingsDao: YourDaySettingsDaoImpl
) {
    /**
     * Stores the seen flag for the shift (or on-demand day) and then posts the read; nothing runs
     * until the Completable is subscribed.
     */
    fun markSeen(shiftType: String, shiftId: Int?, date: String?): Completable =
        Completable.defer(YourDayReadSupplier(shiftType, shiftId, date, this))
}
