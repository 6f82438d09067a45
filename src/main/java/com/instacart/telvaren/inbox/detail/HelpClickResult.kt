package com.instacart.telvaren.inbox.detail

/**
 * The result of a help tap; it routes to the help center.
 */
object HelpClickResult : InboxMessageDetailResult()
