/*
 * Sealed base type for results of the message detail screen.
 */
package com.instacart.telvaren.inbox.detail

sealed class InboxMessageDetailResult
