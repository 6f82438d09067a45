/*
 * Holds one server outage notice with its title, message and status; dismissed is nullable, so a
 * notice can carry no dismissal date.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

data class ServerOutageDbo(
    val id: Long,
    val title: String,
    val message: String,
    val status: String,
    val dismissed: Date?
) {
    override fun toString(): String = """
    |ServerOutageDbo [
    |  id: $id
    |  title: $title
    |  message: $message
    |  status: $status
    |  dismissed: $dismissed
    |]
    """.trimMargin()

    /**
     * dismissed is the only column needing conversion, so the adapter holds a single Date
     * converter.
     */
    class Adapter(
        val dismissedAdapter: ISCustomSqlDelightAdapter<Date>
    )
}
