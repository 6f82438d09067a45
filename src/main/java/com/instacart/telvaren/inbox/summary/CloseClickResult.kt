/*
 * Represents the outcome of a close click as a data-free singleton result.
 */
package com.instacart.telvaren.inbox.summary

internal object CloseClickResult : InboxSummaryResult()
