/*
 * Declares the boolean key "seen_id" for the date-purgeable "yourday" settings.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.utils.DbPurgeable

interface YourDaySettingsDao : DbPurgeable {

    companion object {
        val MARK_SEEN = SettingsDao.Key("seen_id", SettingsSerializers.BOOLEAN)
    }
}
