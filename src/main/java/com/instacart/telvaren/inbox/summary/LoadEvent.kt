/*
 * Event holding an item count, as a subtype of InboxSummaryEvent.
 */
package com.instacart.telvaren.inbox.summary

internal data class LoadEvent(val itemCount: Int) : InboxSummaryEvent()
