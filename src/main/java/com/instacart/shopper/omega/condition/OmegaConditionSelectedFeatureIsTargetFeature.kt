/*
 * Passes a move only when the target task-step info state carries the feature id given in the move
 * arguments. A target of another type, null move arguments or a missing featureId throw
 * OmegaCheckException, and they are checked in that order.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo

/**
 * Condition check to validate target state is the TaskStep of the FeatureId as indicated by FeatureId arg
 */
class OmegaConditionSelectedFeatureIsTargetFeature : OmegaConditionChecker {

  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    val targetStepInfo = targetState as? OmegaStateTaskPlatformTaskStepInfo
      ?: throw OmegaCheckException("Target state meta is not TaskStep")

    if (moveArgs == null) {
      throw OmegaCheckException("Move args were unexpectedly null")
    }

    val checkFeatureArg = moveArgs.featureId
      ?: throw OmegaCheckException("Missing Feature ID for target state")

    // A null meta makes this null, which cannot equal the non-null argument, so the check returns
    // false rather than throwing.
    val targetStepFeatureId: Long? = targetStepInfo.meta?.featureId

    return targetStepFeatureId == checkFeatureArg
  }
}
