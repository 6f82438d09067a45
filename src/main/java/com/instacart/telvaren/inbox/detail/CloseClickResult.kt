package com.instacart.telvaren.inbox.detail

/**
 * The result of a close tap; the screen closes through CloseClickEffect.
 */
object CloseClickResult : InboxMessageDetailResult()
