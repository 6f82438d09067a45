/*
 * Represents a help click from the view as a data-free singleton event.
 */
package com.instacart.telvaren.inbox.summary

internal object HelpClickEvent : InboxSummaryEvent()
