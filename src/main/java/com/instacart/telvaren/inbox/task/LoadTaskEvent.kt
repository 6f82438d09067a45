package com.instacart.telvaren.inbox.task

/**
 * Asks for the task list; it carries no data.
 */
object LoadTaskEvent : TaskEvent()
