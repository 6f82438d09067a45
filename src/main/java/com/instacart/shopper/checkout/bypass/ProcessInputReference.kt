package com.instacart.shopper.checkout.bypass

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference that forwards each event to processInput on the receiver, which must be a
 * BypassCheckoutVM.
 */
internal class ProcessInputReference(
  receiver: Any
) : FunctionReferenceImpl(
  1,
   receiver,
   BypassCheckoutVM::class.java,
  "processInput",
   "processInput(Lcom/instacart/shopper/mvi/MviEvent;)V",
  0
), Function1<BypassCheckoutEvent, Unit> {
  override fun invoke(event: BypassCheckoutEvent) {
    return (this.receiver as BypassCheckoutVM).processInput(event)
  }
}
