/*
 * Result carrying one Task, the same type that TaskClickEvent holds.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.telvaren.inbox.service.models.Task

internal data class TaskClickResult(val task: Task) : InboxSummaryResult()
