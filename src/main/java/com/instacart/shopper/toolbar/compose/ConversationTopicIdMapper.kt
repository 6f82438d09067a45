/*
 * Rx mapping function that turns a conversation into its topic id, its only output.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.data.communication.Conversation

import io.reactivex.rxjava3.functions.Function

internal object ConversationTopicIdMapper : Function<Conversation, Long> {
    override fun apply(conversation: Conversation): Long = conversation.topicId
}
