/*
 * Hands out settings DAOs scoped to one order item under type "order_item", and purges that type
 * by date.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime

import java.util.Date

class OrderItemSettingsDaoImpl(private val db: ISSqlDelightDb,
                               private val settingsFactory: SettingsDaoFactoryImpl
) : OrderItemSettingsDao{

    /**
     * A fresh DAO is built per call; callers read and write it with the keys from
     * OrderItemSettingsDao.
     */
    fun forId(orderItemId: Long) : SettingsDaoImpl{
        return settingsFactory.create(orderItemId, "order_item")
    }

    override fun purge(date: Date) {
        db.settingDboQueries.purge(date.toEpochTime(), "order_item")
    }
}
