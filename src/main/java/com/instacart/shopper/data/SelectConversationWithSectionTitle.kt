/*
 * Carries one conversation row for a sectioned list: the topic id and type, optional sender and
 * last-message details, the section title the row falls under and its batch rank.
 */
package com.instacart.shopper.data

import java.util.Date

data class SelectConversationWithSectionTitle(
    val topic_id: Long,
    val topic_type: kotlin.String,
    val sender_avatar_url: kotlin.String?,
    val sender_initials: kotlin.String?,
    val sender_name: kotlin.String?,
    val unread_count: kotlin.Long?,
    val last_message_body: kotlin.String?,
    val last_message_timestamp: Date?,
    val section_title: kotlin.String,
    val batch_rank: kotlin.Long
) {
    /**
     * trimMargin strips each line up to its leading bar, so the output shows one field per line,
     * and nullable fields that are absent print as null.
     */
    override fun toString(): kotlin.String = """
    |SelectConversationWithSectionTitle [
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
}
