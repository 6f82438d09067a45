package com.instacart.telvaren.inbox.detail

/**
 * Emitted when the close button of the top bar is tapped; carries no data.
 */
object CloseClickEvent : InboxMessageDetailEvent()
