/*
 * Applies a refresh move to the current screen of a named machine when an Omega-related push
 * arrives. handlePush decides at once whether it claims the push and runs the move work in the
 * background. The work checks the two move types in order and keeps the first one the engine
 * reports as existing. It then reads that machine's current state and moves only if the state's
 * target has a screen. Each pipeline is added to a composite disposable, which the graph-destroy
 * callback clears.
 */
package com.instacart.shopper.omega.extras

import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_omega_extrasimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Handles push notifications with `type` == `omega_refresh_meta` or `type` ==
 * `start_batch_nudge`. When such a notification carries a `machine_id`, the first
 * existing move of `PREV_AND_REFRESH_META` and `REFRESH_META` is applied to the
 * current screen of that machine.
 */
class OmegaRefreshMetaPushHandler(
  private val omegaEngine: OmegaEngine,
  feature: AlwaysOnOmegaRefreshMetaFeature,
) : PushHandler,
  DaggerGraphCallback {

  /**
   * clear disposes all running move pipelines but keeps the container usable for later pushes.
   */
  private val destroyDisposable = CompositeDisposable()

  override fun handlePush(data: Map<String, String>, inForeground: Boolean): Single<Boolean> {
    val type = data["type"]
    val isOmegaRelatedPush = type == "omega_refresh_meta" || type == "start_batch_nudge"
    if (isOmegaRelatedPush) {
      // A claimed push with no machine_id still returns true but starts no work; inside apply,
      // this is the machine id string.
      data["machine_id"]?.apply {
        val errorLogger: Logger =
          Codeowner_sharedshopper_omega_extrasimpl.CODEOWNER?.let { teamTimberLoggers[it]!! } ?: TimberLogger
        // concatMap checks one move at a time, a failed check counts as absent, and take(1) stops
        // at the first match, so at most one move runs and none if neither exists.
        Observable.just(
          OmegaState.MoveType.PREV_AND_REFRESH_META,
          OmegaState.MoveType.REFRESH_META
        )
          .concatMap { moveType ->
            omegaEngine.moveExists(moveType)
              .toObservable()
              .onErrorReturnItem(false)
              .filter { exists -> exists }
              .map { moveType }
          }
          .take(1)
          .flatMap { moveType ->
            omegaEngine.currentState(this)
              .toObservable()
              .flatMap { state ->
                state.target.screen?.let { Observable.just(it) } ?: Observable.empty()
              }
              .flatMapSingle { screen -> omegaEngine.move(moveType, screen) }
          }
          .subscribeBy(
            onError = errorLogger::w
          )
          .addTo(destroyDisposable)
      }
      // The push is reported as handled before the move finishes; any later error is only logged
      // as a warning.
      return Single.just(true)
    }
    // Any other type, including a missing one, is reported as not handled.
    return Single.just(false)
  }

  override fun onDestroyGraph() {
    destroyDisposable.clear()
  }

}
