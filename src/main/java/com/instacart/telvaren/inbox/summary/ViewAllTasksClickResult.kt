/*
 * Singleton result with no payload, so equality is by identity.
 */
package com.instacart.telvaren.inbox.summary

internal object ViewAllTasksClickResult : InboxSummaryResult()
