/*
 * Bundles inbox messages and conversation sections, both empty by default.
 */
package com.instacart.shopper.data.communication

data class Communication(
    val inbox: List<InboxMessage> = emptyList(),
    val sections: List<ConversationSection> = emptyList(),
)
