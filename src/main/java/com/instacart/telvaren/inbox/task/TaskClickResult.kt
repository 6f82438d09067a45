/*
 * TaskResult subtype that carries the task that was clicked.
 */
package com.instacart.telvaren.inbox.task

import com.instacart.telvaren.inbox.service.models.Task

data class TaskClickResult(val task: Task) : TaskResult()
