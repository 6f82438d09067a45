package com.instacart.telvaren.inbox.task

/**
 * Asks the screen to finish.
 */
object CloseClickEffect : TaskEffect()
