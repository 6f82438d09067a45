/*
 * Purges availability settings by a date cutoff, as a DbPurgeable.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime
import com.instacart.shopper.dao.utils.DbPurgeable

import java.util.Date

class AvailabilitySettingsDaoImpl(private val db: ISSqlDelightDb,
                                  private val settingsFactory: SettingsDaoFactoryImpl
) : DbPurgeable {

    /**
     * The cutoff becomes epoch time and goes to the shared purge query together with the type
     * string "availability".
     */
    override fun purge(date: Date) {
        db.settingDboQueries.purge(date.toEpochTime(), "availability")
    }
}
