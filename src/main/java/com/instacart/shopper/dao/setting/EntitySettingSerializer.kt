/*
 * Serializes values of any type to JSON with a Moshi adapter for the given reflective Type, under
 * an id chosen by the caller.
 */
package com.instacart.shopper.dao.setting

import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class EntitySettingSerializer<T : Any>(private val id: String, private val type: Type) : SettingsDao.Serializer<T> {

    override fun getId(): String = id

    override fun serialize(moshi: Moshi, value: T): String {
        val adapter = moshi.adapter<T>(type)
        return adapter.toJson(value)
    }

    override fun deserialize(moshi: Moshi, value: String): T {
        val adapter = moshi.adapter<T>(type)
        // fromJson returns null for the JSON literal null, and the !! turns that into a
        // NullPointerException.
        return adapter.fromJson(value)!!
    }
}
