/*
 * Event carrying a message id together with its unread flag.
 */
package com.instacart.telvaren.inbox.summary

internal data class MessageClickEvent(val id: Long, val unread: Boolean) : InboxSummaryEvent()
