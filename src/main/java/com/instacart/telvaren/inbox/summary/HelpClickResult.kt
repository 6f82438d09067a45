/*
 * Represents the outcome of a help click as a data-free singleton result.
 */
package com.instacart.telvaren.inbox.summary

internal object HelpClickResult : InboxSummaryResult()
