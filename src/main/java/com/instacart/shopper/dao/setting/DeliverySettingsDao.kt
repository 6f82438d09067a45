/*
 * Declares the purgeable delivery settings DAO and its client settings key, also named
 * "client_settings" but with a delivery serializer.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

interface DeliverySettingsDao : DbPurgeable{

    companion object{
        @JvmField val CLIENT_SETTINGS = SettingsDao.Key("client_settings", SettingsSerializers.DELIVERY_CLIENT_SETTINGS)
    }
}
