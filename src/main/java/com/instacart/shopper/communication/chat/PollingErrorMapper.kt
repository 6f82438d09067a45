/*
 * Wraps a polling failure in ISLce.Error so it travels down the stream as a chat result.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce

class PollingErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, ISLce<ChatResult>> {

  override fun apply(throwable: Throwable): ISLce<ChatResult> {
    return ISLce.Error<ChatResult>(error = throwable)
  }
}
