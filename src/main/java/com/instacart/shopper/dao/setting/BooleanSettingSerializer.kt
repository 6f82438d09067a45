/*
 * Stores Boolean settings as the text "true" or "false"; the Moshi argument is not used.
 */
package com.instacart.shopper.dao.setting

import com.squareup.moshi.Moshi

class BooleanSettingSerializer : SettingsDao.Serializer<Boolean> {

    override fun serialize(moshi: Moshi, value: Boolean): String {
        return value.toString()
    }

    override fun deserialize(moshi: Moshi, value: String): Boolean {
        // toBoolean gives true only for "true", ignoring case, so any other stored text reads back
        // as false.
        return value.toBoolean()
    }

    override fun getId(): String {
        return "boolean"
    }
}
