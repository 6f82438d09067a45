package com.instacart.shopper.data.communication

/**
 * Whether any conversation or inbox message is unread, and their summed count as display text.
 */
data class UnreadCommunicationInfo(
    val isUnread: Boolean,
    val unreadCountString: String,
)
