package com.instacart.telvaren.inbox.task

/**
 * Emitted when the help button of the top bar is tapped; carries no data.
 */
object HelpClickEvent : TaskEvent()
