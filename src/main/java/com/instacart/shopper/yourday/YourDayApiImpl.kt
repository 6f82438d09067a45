package com.instacart.shopper.yourday

import com.instacart.shopper.dao.setting.YourDaySettingsDaoImpl

/**
 * Bundles the endpoints and settings dao that YourDayReadSupplier uses.
 */
class YourDayApiImpl(
    val endpoints: YourDayEndpoints,
    val yourDaySettingsDao: YourDaySettingsDaoImpl
)
