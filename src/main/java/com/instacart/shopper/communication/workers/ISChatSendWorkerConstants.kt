/*
 * Converts a pending chat message into WorkManager Data under the keys the image processor reads
 * back, so the message can pass from one work step to the next.
 */
package com.instacart.shopper.communication.workers

import androidx.work.Data
import androidx.work.workDataOf
import com.instacart.shopper.data.communication.PendingChatMessage

internal fun PendingChatMessage.toData(): Data {
    return workDataOf(
        "chat_id" to id,
        "chat_topic_type" to topicType,
        "chat_topic_id" to topicId,
        "chat_sub_topic_id" to subTopicId,
        "chat_sub_topic_type" to subTopicType,
        "chat_recipient_id" to recipientId,
        "chat_message" to message,
        "chat_image_path" to imagePath,
    )
}
