/*
 * Immutable view state for the inbox summary screen.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.telvaren.inbox.service.models.Tasks

/**
 * Starts loading with no rows; totalPages starts at Int.MAX_VALUE until it is set.
 */
data class InboxSummaryState(
    val loading: Boolean = true,
    val rows: List<MessageSummaryRow> = emptyList(),
    val tasks: Tasks = Tasks(0, emptyList()),
    val showViewAll: Boolean = false,
    val indicatorSection: IndicatorSection? = null,
    val page: Int = 0,
    val totalPages: Int = Int.MAX_VALUE,
)
