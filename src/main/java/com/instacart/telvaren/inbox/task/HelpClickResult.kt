package com.instacart.telvaren.inbox.task

/**
 * The result of a help tap; it routes to the help center.
 */
object HelpClickResult : TaskResult()
