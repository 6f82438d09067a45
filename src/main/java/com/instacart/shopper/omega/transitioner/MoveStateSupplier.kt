package com.instacart.shopper.omega.transitioner

import androidx.lifecycle.Lifecycle

import com.instacart.shopper.log.Codeowner_sharedshopper_omega_transitionerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngineException
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaTransitionInFlightException
import com.instacart.shopper.omega.condition.OmegaConditionChecker.MoveArguments

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Performs a move unless another move is already in flight.
 *
 * If the move in flight has already terminated it is cleared and the move is requested again.
 *
 * If a move is in flight and the same move is requested we return the existing move completable.
 *
 * If a move is in flight and a different move is requested, a [MoveType.REDIRECT] completes right away
 * and any other move throws [OmegaTransitionInFlightException].
 *
 * The move is ignored when the activity is gone, not started or finishing.
 */
class MoveStateSupplier(
  private val impl: OmegaStateHelperImpl,
  private val type: MoveType,
  private val arguments: MoveArguments?,
  private val completable: Completable,
  private val error: Throwable
) : Supplier<Completable> {

  /**
   * Built on every access. It uses TimberLogger when no owning team is set, and `!!` throws if
   * teamTimberLoggers has no entry for that team.
   */
  private val logger: Logger
    get() {
      val team: Team? = Codeowner_sharedshopper_omega_transitionerimpl.CODEOWNER
      return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

  override fun get(): Completable {
    if (impl.screen.isEmpty()) {
      val message = "moveState is not available unless you provide a OmegaState.Screen"
      return Completable.error(OmegaEngineException(message))
    }

    val inFlight = impl.moveInFlight
    if (inFlight != null) {
      // A subject that has errored or completed belongs to a finished move, so it must neither
      // block nor be shared.
      val completableTerminated: Boolean = inFlight.stream.let {
        val observerWasDisposedOnError = it.hasThrowable()
        val observerWasDisposedOnComplete = it.hasComplete()
        observerWasDisposedOnError || observerWasDisposedOnComplete
      }

      if (completableTerminated) {
        // Previous move already terminated, clear it before the next move
        impl.moveInFlight = null
        // Once moveInFlight is cleared, the request goes through impl.move again instead of
        // replaying the finished stream.
        return impl.move(type, arguments)
      }

      // Both sides may be null, and two nulls count as equal.
      val sameArgumentsRequested = inFlight.moveArgs == arguments
      val sameMoveRequested = inFlight.moveType == type

      if (sameArgumentsRequested && sameMoveRequested) {
        // An identical request joins the running move and receives the same terminal event.
        return inFlight.stream
      } else {
        logger.tag(":Omega:").i(
          "${type?.name} is requested from OmegaStateTransitioner " +
            "but ${inFlight.moveType?.name} transition is still in progress"
        )

        // A different REDIRECT completes without running, and any other type throws from get()
        // instead of returning an error Completable.
        return when (type) {
          MoveType.REDIRECT -> Completable.complete()
          else -> throw OmegaTransitionInFlightException(inFlight.moveType, type)
        }
      }
    }

    val activity = impl.activity.get()
    if (activity == null) {
      logger.tag(":Omega:").d("OmegaStateTransitioner ignored move, Activity Collected")
      return Completable.complete()
    }

    if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      logger.tag(":Omega:").d("OmegaStateTransitioner ignored move, screen not STARTED")
      return Completable.complete()
    }
    if (activity.isFinishing) {
      logger.tag(":Omega:").d("OmegaStateTransitioner ignored move, screen is finishing")
      return Completable.complete()
    }
    // These flags are set only once the move will really run; every early return above leaves them
    // untouched.
    impl.unhandledBackPress = false
    impl.moveCalled = true

    // moveInFlight is cleared on error, completion or disposal, but the completion relay fires
    // only on complete.
    val moveCompletable = Maybe.defer(MoveSatisfiedSupplier(type, impl, activity))
      .flatMapCompletable(
        MoveInternalFunction(impl, activity, type, arguments, completable)
      ).onErrorResumeNext(
        OmegaMoveErrorRecovery(error, impl)
      ).doFinally(
        ClearMoveInFlightAction(impl)
      ).doOnComplete(
        MoveCompletedAction(impl)
      )

    // Subscribing here starts the move now, not when the caller subscribes. If it finishes
    // synchronously, ClearMoveInFlightAction runs before moveInFlight is set, leaving a terminated
    // entry that the check above clears on the next request.
    return CompletableSubject.create()
      .also { moveCompletable.subscribe(it) }
      .also { impl.moveInFlight = OmegaStateHelperImpl.MoveInFlight(it, type, arguments) }
      .cache()
  }
}
