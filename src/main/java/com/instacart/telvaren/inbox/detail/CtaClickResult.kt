/*
 * Inbox detail result carrying the clicked call-to-action as a string.
 */
package com.instacart.telvaren.inbox.detail

data class CtaClickResult(val cta: String) : InboxMessageDetailResult()
