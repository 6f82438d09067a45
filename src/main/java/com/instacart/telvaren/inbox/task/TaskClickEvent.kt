/*
 * Event that carries the tapped task from the list row to the view model.
 */
package com.instacart.telvaren.inbox.task

import com.instacart.telvaren.inbox.service.models.Task

data class TaskClickEvent(val task: Task) : TaskEvent()
