/*
 * Holds a batch settings DAO as its only dependency and declares no methods.
 */
package com.instacart.shopper.picking.connect_orders

import com.instacart.shopper.dao.setting.BatchSettingsDaoImpl

class ConnectOrdersApiImpl(
    val batchSettingsDao: BatchSettingsDaoImpl
)
