/*
 * Builds SettingsDaoImpl instances scoped by an entity id and type string, sharing one database
 * and one Moshi. Each call makes a fresh map from id to serializer out of SettingsSerializers.ALL
 * and hands it to the new DAO.
 */
package com.instacart.shopper.dao.setting

import androidx.collection.ArrayMap

import com.instacart.shopper.dao.ISSqlDelightDb
import com.squareup.moshi.Moshi

class SettingsDaoFactoryImpl(private val db : ISSqlDelightDb, private val moshi: Moshi){

    @Suppress("UNCHECKED_CAST")
    fun create(id: Long, type: String): SettingsDaoImpl {
        val serializers = arrayListOf<SettingsDao.Serializer<Any>>()
        // The unchecked cast erases each serializer's value type so that all of them fit in one
        // list.
        SettingsSerializers.ALL.forEach { serializers.add(it as SettingsDao.Serializer<Any>) }

        // Serializers keyed by their id
        val serializerMap = ArrayMap<String, SettingsDao.Serializer<*>>()
        serializers.forEach {
            // If two serializers share an id, the later one in ALL replaces the earlier one.
            serializerMap.put(it.getId(), it)
        }

        return SettingsDaoImpl(db, moshi, type, id, serializerMap)
    }
}
