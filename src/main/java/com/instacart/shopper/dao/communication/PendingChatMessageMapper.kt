/*
 * Maps the single row from the pending message-by-id query into a PendingChatMessage for
 * PendingChatMessageDaoImpl.message, copying each snake_case column into its camelCase field. It
 * only receives existing rows, because mapToOneNonNull emits nothing while the row is missing.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.PendingChatMessageDbo
import com.instacart.shopper.data.communication.PendingChatMessage
import io.reactivex.rxjava3.functions.Function

internal class PendingChatMessageMapper(
  private val impl: PendingChatMessageDaoImpl
) : Function<Any, PendingChatMessage> {

  override fun apply(t: Any): PendingChatMessage {
    return t.let {
      val dbo = t as PendingChatMessageDbo
      impl.run {
        PendingChatMessage(
          id = dbo.id,
          topicId = dbo.topic_id,
          subTopicId = dbo.sub_topic_id,
          recipientId = dbo.recipient_id,
          topicType = dbo.topic_type,
          subTopicType = dbo.sub_topic_type,
          message = dbo.message,
          imagePath = dbo.image_path,
          timestamp = dbo.timestamp,
          failed = dbo.failed
        )
      }
    }
  }
}
