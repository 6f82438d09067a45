/*
 * Holds one stored row of a timestamp string, a random value, a signature and an optional parsed
 * date, with hashing and printing in column order.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import java.util.Date

data class CommandoDbo(
    val primary_key: Long,
    val timestamp_string: String?,
    val random: String?,
    val sig: String?,
    val timestamp: Date?
) {
    // Hashes in column order, which differs from the constructor order
    override fun hashCode(): Int {
        var result = primary_key.hashCode()
        result = 31 * result + (timestamp_string?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (random?.hashCode() ?: 0)
        result = 31 * result + (sig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = """
  |CommandoDbo [
  |  primary_key: $primary_key
  |  timestamp_string: $timestamp_string
  |  timestamp: $timestamp
  |  random: $random
  |  sig: $sig
  |]
  """.trimMargin()

    /**
     * Only the nullable Date column needs an adapter; the other columns map directly to Long or
     * String.
     */
    class Adapter(
        val timestampAdapter: ISEpochToDateSqlDelightAdapter
    )
}
