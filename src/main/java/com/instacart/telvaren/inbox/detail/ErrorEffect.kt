/*
 * Inbox detail effect that wraps the throwable behind an error.
 */
package com.instacart.telvaren.inbox.detail

data class ErrorEffect(val error: Throwable): InboxMessageDetailEffect()
