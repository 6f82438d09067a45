/*
 * Inbox message whose hashCode folds id, unread, timestamp, subject, body and bodyHtml with
 * multiplier 31, nulls counting as 0; equals stays the data-class one over these six.
 */
package com.instacart.shopper.data.communication

import java.util.Date

data class InboxMessage(
    val id: Long,
    val unread: Boolean,
    val subject: String?,
    val body: String?,
    val timestamp: Date,
    val bodyHtml: String?
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + unread.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + (subject?.hashCode() ?: 0)
        result = result * 31 + (body?.hashCode() ?: 0)
        result = result * 31 + (bodyHtml?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists properties in the same order hashCode combines them, not constructor order.
     */
    override fun toString(): String =
        "InboxMessage(id=$id, unread=$unread, timestamp=$timestamp, subject=$subject, body=$body, bodyHtml=$bodyHtml)"
}
