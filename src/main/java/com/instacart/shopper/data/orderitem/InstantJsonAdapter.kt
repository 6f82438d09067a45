/*
 * Converts Instant to and from ISO-8601 text for Moshi. Malformed text makes Instant.parse throw.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

object InstantJsonAdapter {
    @FromJson
    fun fromJson(text: String): Instant? {
        return Instant.parse(text)
    }

    @ToJson
    fun toJson(instant: Instant): String? {
        return instant.toString()
    }
}
