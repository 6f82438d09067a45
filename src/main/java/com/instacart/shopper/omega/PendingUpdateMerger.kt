/*
 * Combines the result of draining the wait queue with a machine and its evaluated target state.
 * Actions for the move always run on the machine from before the drain. If the drain succeeded
 * with an updated machine, that machine and its current state replace the action result; otherwise
 * the action result is returned.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.BiFunction

class PendingUpdateMerger(
  private val engine: OmegaEngineImpl,
  private val prevState: OmegaState<*>,
  private val targetMove: OmegaState.Move
) : BiFunction<Pair<Any, ISOptional<OmegaJobCallback.OmegaJobResult>>, Pair<OmegaMachine, OmegaState<*>>, Pair<OmegaMachine, OmegaTarget>> {
  override fun apply(
    waitQueueDrainResult: Pair<Any, ISOptional<OmegaJobCallback.OmegaJobResult>>,
    machineWithTarget: Pair<OmegaMachine, OmegaState<*>>
  ): Pair<OmegaMachine, OmegaTarget> {
    val (_, jobResultIsOptional) = waitQueueDrainResult
    val (beforeMachine, targetEvaluated) = machineWithTarget

    // executeOmegaActions runs even when its result is discarded below, so its side effects happen
    // in both cases.
    val smartQueueResult = engine.executeOmegaActions(beforeMachine, prevState.id, targetMove to targetEvaluated)

    // If pending updates changed the current state, use that and ignore the new current state
    val jobResult = jobResultIsOptional.value
    if (jobResult is OmegaJobCallback.OmegaJobResult.Success && jobResult.updatedMachine != null) {
      val currentStateId = jobResult.updatedMachine.currentStateId
      val updatedMachineTarget = jobResult.updatedMachine.findState(
        stateId = currentStateId,
        context = OmegaEngineException.TransitionContext.MISSING_CURRENT_STATE_FROM_RESPONSE
      )
      val updatedTarget = OmegaTarget(
        updatedMachineTarget,
        null
      )
      // The returned target carries no error, since the state came from a successful job result.
      return jobResult.updatedMachine to updatedTarget
    }

    return smartQueueResult
  }
}
