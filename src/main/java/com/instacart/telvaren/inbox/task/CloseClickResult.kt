package com.instacart.telvaren.inbox.task

/**
 * The result of a close tap; the screen closes through CloseClickEffect.
 */
object CloseClickResult : TaskResult()
