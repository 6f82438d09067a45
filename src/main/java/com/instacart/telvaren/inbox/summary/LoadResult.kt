/*
 * Result grouping a nullable Tasks value, a list of message summaries, and the current page
 * alongside the total page count.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.telvaren.inbox.service.models.MessageSummary
import com.instacart.telvaren.inbox.service.models.Tasks

internal data class LoadResult(
    val tasks: Tasks?,
    val messages: List<MessageSummary>,
    val page: Int,
    val totalPages: Int
) : InboxSummaryResult()
