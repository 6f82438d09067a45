/*
 * Sealed base type for effects of the message detail screen.
 */
package com.instacart.telvaren.inbox.detail

sealed class InboxMessageDetailEffect
