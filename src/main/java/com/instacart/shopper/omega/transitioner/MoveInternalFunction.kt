/*
 * Builds the Completable for one move. It shows the loading indicator, runs the optional startWith
 * step, then waits for the lifecycle's following stream to emit true. It then asks the engine to
 * perform the move against the first target in the state stream. A cancellation from startWith is
 * swallowed, so the move still runs. Any other error skips the move and hides loading on the UI
 * thread.
 */
package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

internal class MoveInternalFunction(
  private val impl: OmegaStateHelperImpl,
  private val activity: ComponentActivity,
  private val moveType: OmegaState.MoveType?,
  private val moveArgs: OmegaConditionChecker.MoveArguments?,
  private val startWith: Completable?
): Function<Unit, Completable> {
  override fun apply(t: Unit): Completable {
    // Loading is shown on whatever thread calls apply. On success it is hidden by
    // MoveInternalOmegaConsumer when the moved-to screen matches.
    impl.loadingWrapper.showLoading(activity)
    // A null moveType makes the move part a no-op, so only startWith runs, if there is one.
    val moveComplete = if(moveType == null) {
      Completable.complete()
    } else {
      // The move fails if following does not emit true within 10 seconds, or if it completes
      // first; that error also reaches the hideLoading below.
      impl.lifecycle.following
        .skipWhile(MoveInternalOmegaNotPredicate) // Wait until following
        .firstOrError()
        .timeout(10, TimeUnit.SECONDS)
        .flatMap(MoveInternalOmegaSwitch(impl))
        .flatMapCompletable(MoveInternalOmegaFlatMap(impl, moveType, moveArgs))
    }
    val combinedCompletable = startWith?.let {
      it
        .onErrorResumeNext {
          if(it is OmegaCancelled) {
            Completable.complete()
          } else {
            Completable.error(it)
          }
        }
        .andThen(moveComplete)
    } ?: moveComplete
    return combinedCompletable
      .doOnError {
        activity.runOnUiThread {
          impl.loadingWrapper.hideLoading(activity)
        }
      }

  }

}
