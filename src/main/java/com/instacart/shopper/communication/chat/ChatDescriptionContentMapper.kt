/*
 * Wraps a finished chat description in ISLce.Content for the chat result stream; it never produces
 * a loading or error case.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object ChatDescriptionContentMapper : Function<ChatResult.ChatDescriptionResult, ISLce<ChatResult>> {
  override fun apply(
    chatDescription: ChatResult.ChatDescriptionResult
  ): ISLce<ChatResult> {
    return ISLce.Content(chatDescription)
  }
}
