/*
 * Reads and writes LocalDateOnly dates as yyyy-MM-dd strings through one shared US-locale
 * formatter.
 */
package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LocalDateOnlyJsonAdapter {

  /**
   * SimpleDateFormat is not thread-safe, so every parse and format locks on this instance.
   */
  val dateOnlyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

  @FromJson
  @LocalDateOnly
  fun fromJson(string: String): Date? {
    return synchronized(dateOnlyFormat) { dateOnlyFormat.parse(string) }
  }

  @ToJson
  fun toJson(@LocalDateOnly date: Date): String {
    return synchronized(dateOnlyFormat) { dateOnlyFormat.format(date) }
  }
}
