/*
 * Represents a close click as a singleton effect carrying no data.
 */
package com.instacart.telvaren.inbox.summary

internal object CloseClickEffect : InboxSummaryEffect()
