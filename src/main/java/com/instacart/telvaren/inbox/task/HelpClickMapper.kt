/*
 * Turns each help click event into content wrapping the help click result singleton.
 */
package com.instacart.telvaren.inbox.task

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object HelpClickMapper : Function<HelpClickEvent, ISLce<TaskResult>> {
  override fun apply(event: HelpClickEvent): ISLce<TaskResult> = ISLce.Content(HelpClickResult)
}
