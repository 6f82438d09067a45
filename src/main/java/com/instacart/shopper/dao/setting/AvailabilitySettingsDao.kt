/*
 * Defines the key, named "seen_id", that stores an Availability value as JSON under serializer id
 * "availability".
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.data.availability.Availability

interface AvailabilitySettingsDao{

    companion object{
        @JvmField val AVAILABILITY = SettingsDao.Key("seen_id", EntitySettingSerializer("availability", Availability::class.java))
    }
}
