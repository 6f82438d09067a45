package com.instacart.telvaren.inbox.detail

/**
 * Asks the screen to finish.
 */
object CloseClickEffect : InboxMessageDetailEffect()
