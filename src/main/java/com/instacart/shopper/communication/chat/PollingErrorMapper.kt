package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce

class PollingErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, Any> {

  /**
   * Returns the failure as an ISLce.Error value instead of rethrowing it.
   */
  override fun apply(throwable: Throwable): Any {
    return ISLce.Error<ChatResult>(error = throwable)
  }
}
