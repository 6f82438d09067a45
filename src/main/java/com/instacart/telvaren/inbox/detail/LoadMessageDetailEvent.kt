package com.instacart.telvaren.inbox.detail

/**
 * Asks for the message with this id, as the screen's intent carries it.
 */
data class LoadMessageDetailEvent(val id: String) : InboxMessageDetailEvent()
