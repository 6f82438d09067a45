/*
 * Passes when the target state's meta reports multiple runner handoffs remaining, as decided by
 * hasMultipleRunnerHandoffsRemaining. Meta that is null or of another type throws
 * OmegaCheckException naming the meta's class.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMetaWithRunnerHandoffs

class OmegaConditionTargetStateHasMultipleRunnerHandoffsRemaining : OmegaConditionChecker {
  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    // The safe cast yields null for both missing and mismatched meta, so the elvis throw covers
    // both cases.
    return (targetState.meta as? OmegaMetaWithRunnerHandoffs?)?.let {
      it.hasMultipleRunnerHandoffsRemaining()
    }
      ?: throw OmegaCheckException("meta ${targetState.meta?.javaClass?.simpleName} doesn't have runner handoffs")
  }
}
