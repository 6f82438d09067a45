/*
 * Holds one stored chat message row, with topic, recipient, content, read state, customer details
 * and sender, and the adapters SQLDelight uses for its non-primitive columns.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.data.communication.ChatMessageSender
import java.util.Date

data class ChatMessageDbo(
    val id: Long,
    val topic_id: Long,
    val recipient_id: Long,
    val topic_type: String?,
    val message: String?,
    val image_url: String?,
    val icon_type: String?,
    val timestamp: Date,
    val read_at: Date?,
    val source: String?,
    val is_from_current_shopper: Boolean?,
    val customer_avatar_url: String,
    val customer_name: String,
    val customer_description: String,
    val created_at: Long,
    val sender: ChatMessageSender?
) {
    /**
     * trimMargin strips everything up to each leading bar and drops the blank first and last
     * lines, so each field prints on its own indented line.
     */
    override fun toString(): String = """
  |ChatMessageDbo [
  |  id: $id
  |  topic_id: $topic_id
  |  recipient_id: $recipient_id
  |  topic_type: $topic_type
  |  message: $message
  |  image_url: $image_url
  |  icon_type: $icon_type
  |  timestamp: $timestamp
  |  read_at: $read_at
  |  source: $source
  |  is_from_current_shopper: $is_from_current_shopper
  |  customer_avatar_url: $customer_avatar_url
  |  customer_name: $customer_name
  |  customer_description: $customer_description
  |  created_at: $created_at
  |  sender: $sender
  |]
  """.trimMargin()

    /**
     * created_at is stored as a plain Long, so only the Date columns timestamp and read_at and the
     * sender object column take adapters.
     */
    class Adapter(
        val timestampAdapter: ISCustomSqlDelightAdapter<Date>,
        val read_atAdapter: ISCustomSqlDelightAdapter<Date>,
        val senderAdapter: ISEntitySqlDelightAdapter<ChatMessageSender>
    )
}
