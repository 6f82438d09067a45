/*
 * Declares the purgeable batch settings DAO and its client settings key, stored under the name
 * "client_settings".
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.batch.BatchClientSettings

interface BatchSettingsDao : DbPurgeable{

    companion object{
        @JvmField val CLIENT_SETTINGS = SettingsDao.Key("client_settings", SettingsSerializers.BATCH_CLIENT_SETTINGS)
    }
}
