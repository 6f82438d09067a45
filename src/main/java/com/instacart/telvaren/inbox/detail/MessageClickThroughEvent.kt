/*
 * Event raised when a link inside the message body is opened.
 */
package com.instacart.telvaren.inbox.detail

data class MessageClickThroughEvent(val url: String) : InboxMessageDetailEvent()
