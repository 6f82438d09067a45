/*
 * Result with the same two fields as MessageClickEvent: id and unread flag.
 */
package com.instacart.telvaren.inbox.summary

internal data class MessageClickResult(val id: Long, val unread: Boolean) : InboxSummaryResult()
