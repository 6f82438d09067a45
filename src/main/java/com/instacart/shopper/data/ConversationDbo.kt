/*
 * Holds one conversation row as an immutable value; the nested Adapter carries a single column
 * adapter, for last_message_timestamp, while the other nine fields are plain text or numbers.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

data class ConversationDbo(
    val topic_id: Long,
    val topic_type: String,
    val sender_avatar_url: String?,
    val sender_initials: String?,
    val sender_name: String?,
    val unread_count: Long?,
    val last_message_body: String?,
    val last_message_timestamp: Date?,
    val section_title: String?,
    val batch_rank: Long
) {
    /**
     * Prints one field per line between brackets, because trimMargin strips each line's indent up
     * to the bar; null fields print as null.
     */
    override fun toString(): String = """
    |ConversationDbo [
    |  topic_id: $topic_id
    |  topic_type: $topic_type
    |  sender_avatar_url: $sender_avatar_url
    |  sender_initials: $sender_initials
    |  sender_name: $sender_name
    |  unread_count: $unread_count
    |  last_message_body: $last_message_body
    |  last_message_timestamp: $last_message_timestamp
    |  section_title: $section_title
    |  batch_rank: $batch_rank
    |]
    """.trimMargin()

    class Adapter(
        val last_message_timestampAdapter: ISCustomSqlDelightAdapter<Date>
    )
}
