/*
 * Outgoing chat message whose defaults are -1 for topicId and recipientId, null for optional
 * fields, construction time and false.
 */
package com.instacart.shopper.data.communication

import java.util.Date

data class PendingChatMessage(
    val id: Long? = null,
    val topicId: Long = -1,
    val subTopicId: Long? = null,
    val recipientId: Long = -1,
    val topicType: String? = null,
    val subTopicType: String? = null,
    val message: String? = null,
    val imagePath: String? = null,
    val timestamp: Date = Date(),
    val failed: Boolean = false
)
