/*
 * Event carrying one Task object as an inbox summary event.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.telvaren.inbox.service.models.Task

internal data class TaskClickEvent(val task: Task) : InboxSummaryEvent()
