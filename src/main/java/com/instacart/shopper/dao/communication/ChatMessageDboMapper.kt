/*
 * Turns the rows of the messages query into ChatMessage values, one per row and in row order, for
 * ChatMessageDaoImpl.messages to emit on each change; an empty result gives an empty list.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.ChatMessageDbo
import com.instacart.shopper.data.communication.ChatMessage
import io.reactivex.rxjava3.functions.Function

class ChatMessageDboMapper(val impl: ChatMessageDaoImpl): Function<List<ChatMessageDbo>, List<ChatMessage>> {
    override fun apply(t: List<ChatMessageDbo>): List<ChatMessage> {
        return t.map {
            with (it) {
                // This is the field-for-field inverse of ChatMessageDaoImpl.insertNow, with
                // is_from_current_shopper becoming fromCurrentShopper; no value is defaulted or
                // converted.
                ChatMessage(id = id,
                        topicId = topic_id,
                        recipientId = recipient_id,
                        topicType = topic_type,
                        message = message,
                        imageUrl = image_url,
                        iconType = icon_type,
                        timestamp = timestamp,
                        readAt = read_at,
                        source = source,
                        fromCurrentShopper = is_from_current_shopper,
                        customerAvatarUrl = customer_avatar_url,
                        customerName = customer_name,
                        customerDescription = customer_description,
                        sender = sender)

            }
        }
    }
}
