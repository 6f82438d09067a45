/*
 * Reads a time zone from its ID string and writes its ID, or null.
 */
package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.TimeZone

object TimeZoneJsonAdapter : JsonAdapter<TimeZone>() {
  override fun fromJson(reader: JsonReader): TimeZone? {
    // getTimeZone returns GMT for an unrecognised ID rather than failing.
    return TimeZone.getTimeZone(reader.nextString())
  }

  override fun toJson(writer: JsonWriter, value: TimeZone?) {
    writer.value(value?.id)
  }
}
