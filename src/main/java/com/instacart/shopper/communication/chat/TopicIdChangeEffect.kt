/*
 * Chat effect carrying a new topic id, compared by value as a data class.
 */
package com.instacart.shopper.communication.chat

data class TopicIdChangeEffect(val newTopicId: Long) : ChatEffect()
