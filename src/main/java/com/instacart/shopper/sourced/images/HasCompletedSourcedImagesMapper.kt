/*
 * Reads a Boolean settings entry and treats an unset (null) value as false, meaning the flow is
 * not completed.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.dao.setting.SettingsDao
import io.reactivex.rxjava3.functions.Function

object HasCompletedSourcedImagesMapper : Function<SettingsDao.Entry<Boolean>, Boolean> {
    override fun apply(t: SettingsDao.Entry<Boolean>): Boolean {
        return (t.value as Boolean?)
            ?: false
    }
}
