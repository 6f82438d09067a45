/*
 * Advances past the given current instruction. It finds that type in the meta's instruction list,
 * selects the position after it, regenerates the instruction list from the updated copy and
 * reports the current and next types.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.functions.Function

class OnGoToNextInstructionMap<T, R>(
  private val currentInstruction: OmegaStateBypassCheckout.Type,
  private val vm: BypassCheckoutVM
) : Function<Any, Any> {
  override fun apply(it: Any) = (it as BypassCheckoutData).let { data ->
    val metaBypassCheckout = data.metaBypassCheckout
    // Only finishing the find-area step logs a completion event, tagged with the batch id and
    // warehouse ids.
    if (currentInstruction == OmegaStateBypassCheckout.Type.FIND_AREA) {
      val eventAnalytics = AnalyticsEvent(
        "batch.checkout_bypass.find_area_completed",
        properties = mapOf(
          "batch_id" to vm.batchId.value,
          "warehouse_id" to metaBypassCheckout.warehouseId,
          "warehouse_location_id" to metaBypassCheckout.warehouseLocationId
        )
      )
      vm.analytics.track(eventAnalytics)
    }
    val instructionList = data.metaBypassCheckout.instructionList
    // Index after the current instruction; 0 when it is not in the list
    val index = 1 + (instructionList?.indexOfFirst {  it.type == currentInstruction } ?: -1)
    data.copy(
      currentBypassInstructionIndex = index
    ).let {
      BypassCheckoutResult.SetSelectedInstruction(
        currentInstructionType = currentInstruction,
        positionOfNextInstruction = index,
        updatedInstructions = vm.generateInstructionsList(
          it
        ),
        nextInstructionType = instructionList?.getOrNull(index)?.type
      )
    }
  }
}
