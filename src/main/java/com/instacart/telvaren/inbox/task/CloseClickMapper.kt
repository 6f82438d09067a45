/*
 * Turns each close click event into content wrapping the close click result singleton.
 */
package com.instacart.telvaren.inbox.task

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object CloseClickMapper : Function<CloseClickEvent, ISLce<TaskResult>> {
  override fun apply(event: CloseClickEvent): ISLce<TaskResult> = ISLce.Content(CloseClickResult)
}
