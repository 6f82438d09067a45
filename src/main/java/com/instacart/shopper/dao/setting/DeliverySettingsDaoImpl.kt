/*
 * Hands out delivery-scoped settings DAOs and purges delivery settings by date.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime

import java.util.Date

class DeliverySettingsDaoImpl(private val db: ISSqlDelightDb,
                              private val settingsFactory: SettingsDaoFactoryImpl) : DeliverySettingsDao{

    /**
     * The id passed in becomes the entity id of a new DAO with type "delivery".
     */
    fun forId(batchId: Long) : SettingsDaoImpl{
        return settingsFactory.create(batchId, "delivery")
    }

    override fun purge(date: Date) {
        db.settingDboQueries.purge(date.toEpochTime(), "delivery")
    }
}
