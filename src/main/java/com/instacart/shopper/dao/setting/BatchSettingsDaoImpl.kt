/*
 * Hands out settings DAOs scoped to one batch under type "batch", and purges that type by date.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime

import java.util.Date

class BatchSettingsDaoImpl(private val db: ISSqlDelightDb,
                           private val settingsFactory: SettingsDaoFactoryImpl
) : BatchSettingsDao{

    /**
     * Each call builds a new SettingsDaoImpl for this id; purge uses the same "batch" string.
     */
    fun forId(batchId: Long) : SettingsDaoImpl{
        return settingsFactory.create(batchId, "batch")
    }

    override fun purge(date: Date) {
        db.settingDboQueries.purge(date.toEpochTime(), "batch")
    }
}
