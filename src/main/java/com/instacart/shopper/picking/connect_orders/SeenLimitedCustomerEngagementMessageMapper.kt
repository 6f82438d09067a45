/*
 * Maps a Boolean settings entry to a plain Boolean for RxJava chains, so a null entry value
 * becomes false.
 */
package com.instacart.shopper.picking.connect_orders

import com.instacart.shopper.dao.setting.SettingsDao
import io.reactivex.rxjava3.functions.Function

object SeenLimitedCustomerEngagementMessageMapper : Function<SettingsDao.Entry<Boolean>, Boolean> {
    override fun apply(t: SettingsDao.Entry<Boolean>): Boolean {
        return t.value ?: false
    }
}
