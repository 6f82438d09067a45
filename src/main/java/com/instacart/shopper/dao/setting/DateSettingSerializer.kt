/*
 * Stores Date settings as text in a fixed US-locale pattern with millisecond precision, in the
 * default time zone.
 */
package com.instacart.shopper.dao.setting

import com.squareup.moshi.Moshi

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateSettingSerializer : SettingsDao.Serializer<Date> {

    companion object {
        /**
         * One formatter is shared by every instance, so each use below locks on it.
         */
        private val FORMAT  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }

    override fun getId(): String = "date"

    override fun serialize(moshi: Moshi, value: Date): String {
        // SimpleDateFormat is not thread-safe, so format and parse must not run at once on this
        // instance.
        return synchronized(FORMAT) { FORMAT.format(value) }
    }

    override fun deserialize(moshi: Moshi, value: String): Date {
        // parse throws ParseException when the text does not match the pattern.
        return synchronized(FORMAT) { FORMAT.parse(value) }!!
    }
}
