package com.instacart.telvaren.inbox.task

/**
 * Emitted when the close button of the top bar is tapped; carries no data.
 */
object CloseClickEvent : TaskEvent()
