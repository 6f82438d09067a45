/*
 * Maps the rows emitted by the pending messages query, handed over as Any, into PendingChatMessage
 * objects. It makes one object per row, keeps the query's order and copies each column; an empty
 * list yields an empty list.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.PendingChatMessageDbo
import com.instacart.shopper.data.communication.PendingChatMessage
import io.reactivex.rxjava3.functions.Function

internal class PendingChatMessageListMapper(
  private val impl: PendingChatMessageDaoImpl
) : Function<Any, List<PendingChatMessage>> {

  override fun apply(t: Any): List<PendingChatMessage> {
    // The list cast is unchecked, so each element is checked only as map reads it as a
    // PendingChatMessageDbo.
    return (t as List<PendingChatMessageDbo>).map { dbo ->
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
