/*
 * Passes a move when the target task-step state, either the info variant or the form variant,
 * carries the subject id named in the move arguments. The target type is checked first, then the
 * move arguments, then subjectId. Each failure throws OmegaCheckException.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepForm
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo

/**
 * Condition check to validate target state is the TaskStep of the SubjectId as indicated by SubjectId arg
 */
class OmegaConditionSelectedSubjectIsTargetSubject : OmegaConditionChecker {

  override fun check(
    currentState: OmegaState<*>,
    targetState: OmegaState<*>,
    markerName: OmegaCondition.Name,
    moveArgs: OmegaConditionChecker.MoveArguments?
  ): Boolean {
    val targetStepInfo = targetState as? OmegaStateTaskPlatformTaskStepInfo
    val targetStepForm = targetState as? OmegaStateTaskPlatformTaskStepForm

    // The target is rejected only when neither safe cast succeeded.
    if (targetStepInfo == null && targetStepForm == null) {
      throw OmegaCheckException("Target state meta is not TaskStep")
    }

    if (moveArgs == null) {
      throw OmegaCheckException("Move args were unexpectedly null")
    }

    val checkSubjectArg = moveArgs.subjectId
      ?: throw OmegaCheckException("Missing Subject ID for target state")

    // A variant whose cast failed, or whose meta is null, gives null on its side. That null never
    // equals the non-null argument, so the result is false rather than an exception.
    return targetStepInfo?.meta?.subjectId == checkSubjectArg ||
      targetStepForm?.meta?.subjectId == checkSubjectArg
  }
}
