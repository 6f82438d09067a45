package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

data class InboxMessageDbo(
    val id: Long,
    val unread: Boolean,
    val subject: String?,
    val body: String?,
    val body_html: String?,
    val timestamp: Date,
    val created_at: Long,
) {
    override fun toString(): String = """
    |InboxMessageDbo [
    |  id: $id
    |  unread: $unread
    |  subject: $subject
    |  body: $body
    |  body_html: $body_html
    |  timestamp: $timestamp
    |  created_at: $created_at
    |]
    """.trimMargin()

    /**
     * Only timestamp is converted, from Date to RFC 3339 text. created_at is already a Long and needs no
     * converter.
     */
    class Adapter(
        val timestampAdapter: ISCustomSqlDelightAdapter<Date>
    )
}
