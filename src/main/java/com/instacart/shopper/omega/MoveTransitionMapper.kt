/*
 * Runs one move on a machine: it looks up the move from the current state, then runs the
 * transition and passes the result through RouletteParamsMapper. A dry run evaluates actions
 * locally, while a real move defers to OmegaEngineActionSupplier. Failures that are OmegaException
 * are not propagated. They are tagged with batch, move, screen and dry-run properties, logged as
 * an OmegaTransitionFailedException, and turned into an OmegaTarget that holds the machine's
 * current state plus the error. Any other throwable is rethrown, so the Single errors.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.Logger
import com.instacart.shopper.omega.OmegaEngineException.TransitionContext
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleFromSupplier
import io.reactivex.rxjava3.internal.util.ExceptionHelper

class MoveTransitionMapper(
  private val engine: OmegaEngineImpl,
  private val currentScreen: OmegaState.Screen?,
  private val tracer: Throwable,
  private val moveType: OmegaState.MoveType,
  private val moveArguments: OmegaConditionChecker.MoveArguments?,
  private val dryRun: Boolean
) : Function<ISOptional<OmegaMachine>, SingleSource<OmegaTarget>> {

  override fun apply(machineIsO: ISOptional<OmegaMachine>): SingleSource<OmegaTarget> {
    val machine = machineIsO.value()
    // prevState is read once here, before the move runs, and both the lookup and the action
    // supplier use it.
    val prevState = machine.findState(machine.currentStateId, null)

    // Set inside the first flatMap once lookup succeeds; if the lookup itself fails it stays null,
    // and the logged toScreen falls back to keyOrDefault.
    var resolvedTargetScreen: OmegaState.Screen? = null
    return SingleFromSupplier(
      OmegaEngineImplMoveLookupSupplier(
        prevState,
        currentScreen,
        tracer,
        engine,
        machine,
        moveType,
        moveArguments
      )
    )
      .flatMap {
        // success
        resolvedTargetScreen = it.second.screen
        // For a dry run, executeOmegaActions runs in a supplier and only the second element of its
        // result is emitted, skipping OmegaEngineActionSupplier.
        if (dryRun) {
          OmegaEngineImpl.logger.v("dryRun : no api or current state changes")
          SingleFromSupplier {
            val result = engine.executeOmegaActions(machine, prevState.id, it)
            result.second
          }
        } else {
          // SingleDefer builds the real transition's Single only at subscription, from the
          // resolved move data and target state.
          SingleDefer(
            OmegaEngineActionSupplier(
              engine = engine,
              machine = machine,
              prevState = prevState,
              targetState = it.second,
              moveType = moveType,
              moveData = it.first,
              moveArguments = moveArguments
            )
          )
        }
      }
      .flatMap(RouletteParamsMapper(engine = engine))
      .onErrorReturn { failure ->
        if (failure !is OmegaException) {
          // Non-Omega errors are rethrown from the handler, so they still reach the subscriber as
          // errors instead of becoming a target.
          throw ExceptionHelper.wrapOrThrow(failure)
        }

        // Batch id comes from the move arguments, else the current state's meta, else any state's meta
        val latestStateId = machine.currentStateId
        val batchId = moveArguments?.batchId
          ?: machine.findState(latestStateId, null).meta?.batchId()
          ?: machine.states.firstNotNullOfOrNull { it.meta?.batchId() }
        failure.apply {
          // Absent batch id and screen values are recorded as the string "[null]".
          properties["batch_id"] = batchId ?: "[null]"
          properties["move_type"] = moveType
          properties["screen"] = currentScreen ?: "[null]"
          properties["dry_run"] = dryRun
        }

        // Dry-run failures log at DEBUG level, real ones at ERROR.
        val errorLevel = if (dryRun) Logger.Level.DEBUG else Logger.Level.ERROR
        OmegaEngineImpl.logger.log(
          level = errorLevel,
          e = failure.let {
            // Each listed exception subtype maps to a fixed reason tag used in the logged
            // exception.
            OmegaTransitionFailedException(
              reason = when (failure) {
                is OmegaCheckException -> "condition_evaluation_error"
                is OmegaMoveException -> "no_satisfied_conditions"
                is OmegaScreenMissMatchException -> "screen_mismatch"
                is OmegaEventsMissingException -> "no_events_defined"
                is OmegaEventTypeMissingException -> "event_type_missing"
                is OmegaNoMovesAvailableException -> "no_moves_available"
                is OmegaEngineException -> when (failure.transitionContext) {
                  // An OmegaEngineException without a transition context is reported as
                  // missing_current_state.
                  null -> "missing_current_state"
                  TransitionContext.MISSING_TARGET_STATE -> "missing_target_state"
                  TransitionContext.MISSING_CURRENT_STATE_FROM_RESPONSE -> "missing_current_state_from_response"
                  TransitionContext.MISSING_CURRENT_STATE_FOR_ACTIONS -> "missing_current_state_for_actions"
                  TransitionContext.MISSING_TARGET_STATE_AFTER_ACTIONS -> "missing_target_state_after_actions"
                }
                is OmegaTransitionInFlightException -> "transition_in_flight"
              },
              cause = failure,
              eventName = moveType.name,
              fromScreen = currentScreen.keyOrDefault(),
              toScreen = resolvedTargetScreen.keyOrDefault()
            )
          },
          message = "${if (dryRun) "[Dry run] " else ""}Transition Error"
        )
        // return latest state with the transition error.
        OmegaTarget(
          machine.findState(latestStateId, null),
          failure
        )
      }
  }
}
