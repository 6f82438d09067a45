/*
 * Wraps each task click event's task in a task click result, packaged as content.
 */
package com.instacart.telvaren.inbox.task

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object TaskClickMapper : Function<TaskClickEvent, ISLce<TaskResult>> {
  override fun apply(event: TaskClickEvent): ISLce<TaskResult> = ISLce.Content(TaskClickResult(event.task))
}
