/*
 * Sealed base type for input events of the message detail screen.
 */
package com.instacart.telvaren.inbox.detail

sealed class InboxMessageDetailEvent
