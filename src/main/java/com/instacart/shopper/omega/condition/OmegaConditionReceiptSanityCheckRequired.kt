/*
 * Decides whether a receipt sanity check is needed. It returns true only when the target is a
 * receipt-check state and at least one flag in its nested receiptFlags map is set.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck

class OmegaConditionReceiptSanityCheckRequired : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    if (targetState is OmegaStateReceiptCheck) {
      // Flattens the two-level map into one list; for example {a:{x:false}, b:{y:true}} gives
      // [false, true], which passes.
      val receiptChecksRequired: List<Boolean> = targetState.checkMeta().receiptFlags.values.flatMap { it.values }
      return receiptChecksRequired.isNotEmpty() && receiptChecksRequired.any { it }
    }

    return false
  }
}
