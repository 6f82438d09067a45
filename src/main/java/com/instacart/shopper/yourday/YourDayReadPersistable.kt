package com.instacart.shopper.yourday

import com.instacart.shopper.dao.setting.YourDaySettingsDaoImpl

import io.reactivex.rxjava3.core.Single

/**
 * Whether the your-day screen of this shift (or, without a shift id, of this date) is still unseen;
 * the seen flag is read when the returned Single is subscribed.
 */
internal fun YourDaySettingsDaoImpl.isReadPersistable(shiftId: Int?, date: String?): Single<Boolean> =
    Single.defer(YourDaySettingsDaoSupplier(this, shiftId, date))
