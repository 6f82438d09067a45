/*
 * Inbox detail event carrying the clicked call-to-action as a string.
 */
package com.instacart.telvaren.inbox.detail

data class CtaClickEvent(val cta: String): InboxMessageDetailEvent()
