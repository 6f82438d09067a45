/*
 * Stores Int settings as decimal text; toInt throws NumberFormatException on text that is not
 * numeric or is out of Int range.
 */
package com.instacart.shopper.dao.setting

import com.squareup.moshi.Moshi

class IntSettingSerializer : SettingsDao.Serializer<Int> {

    override fun serialize(moshi: Moshi, value: Int): String {
        return value.toString()
    }

    override fun deserialize(moshi: Moshi, value: String): Int {
        return value.toInt()
    }

    override fun getId(): String {
        return "int"
    }
}
