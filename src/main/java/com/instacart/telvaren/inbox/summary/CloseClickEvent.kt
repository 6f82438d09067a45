/*
 * Represents a close click from the view as a data-free singleton event.
 */
package com.instacart.telvaren.inbox.summary

internal object CloseClickEvent : InboxSummaryEvent()
