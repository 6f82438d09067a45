/*
 * Records a finished countdown by adding the event's instruction index to the completed indices.
 * It then regenerates the instruction list from the copied data and emits a screen update.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.functions.Function

class OnCountdownFinishedUpdate<T, R>(
  private val event: BypassCheckoutEvent.CountdownFinished,
  private val vm: BypassCheckoutVM
) : Function<Any, Any> {
  /**
   * With no data in the state, the only result is turning loading off.
   */
  override fun apply(t: Any) = (t as BypassCheckoutState).data?.let { data ->
    val countdownFinishedIndices = data.countdownCompletedIndices + event.instructionIndex
    data.copy(
      countdownCompletedIndices = countdownFinishedIndices
    ).let { updatedData ->
      val instructionsList = vm.generateInstructionsList(updatedData)
      BypassCheckoutResult.ScreenUpdate(updatedData, instructionsList)
    }
  } ?: BypassCheckoutResult.SetLoading(false)
}
