/*
 * Stores Long settings as decimal text; toLong throws NumberFormatException on text that is not
 * numeric or is out of Long range.
 */
package com.instacart.shopper.dao.setting

import com.squareup.moshi.Moshi

class LongSettingSerializer : SettingsDao.Serializer<Long> {

    override fun serialize(moshi: Moshi, value: Long): String {
        return value.toString()
    }

    override fun deserialize(moshi: Moshi, value: String): Long {
        return value.toLong()
    }

    override fun getId(): String {
        return "long"
    }
}
