/*
 * Wraps a list of conversations as one section.
 */
package com.instacart.shopper.data.communication

data class ConversationSection(
    val conversations: List<Conversation>,
)
