/*
 * Stores string settings as they are, under the ID "string": both directions return their input
 * and ignore Moshi.
 */
package com.instacart.shopper.dao.setting

import com.squareup.moshi.Moshi

class StringSettingSerializer : SettingsDao.Serializer<String> {

    override fun getId(): String = "string"

    override fun deserialize(moshi: Moshi, serialized: String): String {
        return serialized
    }

    override fun serialize(moshi: Moshi, entity: String): String {
        return entity
    }
}
