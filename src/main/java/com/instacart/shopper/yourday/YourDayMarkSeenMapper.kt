/*
 * Maps a Boolean settings entry to true unless its stored value is exactly true, so a null counts
 * as unseen.
 */
package com.instacart.shopper.yourday

import com.instacart.shopper.dao.setting.SettingsDao

import io.reactivex.rxjava3.functions.Function

object YourDayMarkSeenMapper : Function<SettingsDao.Entry<Boolean>, Boolean> {
    override fun apply(t: SettingsDao.Entry<Boolean>) = t.value != true
}
