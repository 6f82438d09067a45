/*
 * Represents one pending chat message row as an immutable value. It holds topic and recipient ids,
 * optional text, image path and sub-topic, a Date timestamp, a failed flag and a Long created_at.
 * equals checks all eleven fields in declaration order and returns false at the first mismatch.
 * hashCode folds the same fields with multiplier 31, so equal objects always hash alike. The
 * nested Adapter holds the Date adapter for timestamp.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

class PendingChatMessageDbo (
    val id: Long,
    val topic_id: Long,
    val recipient_id: Long,
    val topic_type: String?,
    val message: String?,
    val image_path: String?,
    val sub_topic_id: Long?,
    val sub_topic_type: String?,
    val timestamp: Date,
    val failed: Boolean,
    val created_at: Long
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PendingChatMessageDbo) return false

      if (id != other.id) return false
      if (topic_id != other.topic_id) return false
      if (recipient_id != other.recipient_id) return false
      if (topic_type != other.topic_type) return false
      if (message != other.message) return false
      if (image_path != other.image_path) return false
      if (sub_topic_id != other.sub_topic_id) return false
      if (sub_topic_type != other.sub_topic_type) return false
      if (timestamp != other.timestamp) return false
      if (failed != other.failed) return false
      if (created_at != other.created_at) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + topic_id.hashCode()
      result = 31 * result + recipient_id.hashCode()
      // Each nullable field adds 0 when null, so a message with no text and no image still gets a
      // stable hash.
      result = 31 * result + (topic_type?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (image_path?.hashCode() ?: 0)
      result = 31 * result + (sub_topic_id?.hashCode() ?: 0)
      result = 31 * result + (sub_topic_type?.hashCode() ?: 0)
      // timestamp is a non-null Date and is hashed directly, while created_at is a plain Long and
      // is hashed as a number.
      result = 31 * result + timestamp.hashCode()
      result = 31 * result + failed.hashCode()
      result = 31 * result + created_at.hashCode()
      return result
    }

    /**
     * trimMargin strips each line up to and including its leading '|', so the text has one field
     * per line without source indentation.
     */
    override fun toString(): String = """
    |PendingChatMessageDbo [
    |  id: $id
    |  topic_id: $topic_id
    |  recipient_id: $recipient_id
    |  topic_type: $topic_type
    |  message: $message
    |  image_path: $image_path
    |  sub_topic_id: $sub_topic_id
    |  sub_topic_type: $sub_topic_type
    |  timestamp: $timestamp
    |  failed: $failed
    |  created_at: $created_at
    |]
    """.trimMargin()

    public class Adapter (
    val timestampAdapter: ISCustomSqlDelightAdapter<Date>
    )
}
