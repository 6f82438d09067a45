/*
 * Holds one stored alert row: its type, link, banner time and text, header and message, plus an
 * optional chat topic, an optional dismissal time and an optional sound.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

data class IASAlertDbo(
    val id: Long,
    val type: String,
    val url: String,
    val banner_timestamp: Date,
    val banner_title: String,
    val header: String,
    val message: String,
    val chat_topic_type: String?,
    val chat_topic_id: Long?,
    val dismissed_at: Date?,
    val created_at: Long,
    val alert_sound: String?
) {
    /**
     * trimMargin strips everything up to each leading bar and drops the blank first and last
     * lines, so the result starts with "IASAlertDbo [" and nullable fields print as "null".
     */
    override fun toString(): String = """
    |IASAlertDbo [
    |  id: $id
    |  type: $type
    |  url: $url
    |  banner_timestamp: $banner_timestamp
    |  banner_title: $banner_title
    |  header: $header
    |  message: $message
    |  chat_topic_type: $chat_topic_type
    |  chat_topic_id: $chat_topic_id
    |  dismissed_at: $dismissed_at
    |  created_at: $created_at
    |  alert_sound: $alert_sound
    |]
    """.trimMargin()

    /**
     * Only the two Date columns get converters, each to RFC 3339 text. created_at is already a
     * Long, so it is stored without conversion.
     */
    class Adapter(
        val banner_timestampAdapter: ISCustomSqlDelightAdapter<Date>,
        val dismissed_atAdapter: ISCustomSqlDelightAdapter<Date>
    )
}
