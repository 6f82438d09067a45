/*
 * Turns a machine and its resolved target into a Single that runs several steps in order. When the
 * move asks for it, the Single first waits until the combined commando flag and pending job count
 * pass a predicate. It then optionally clears the state RPC cache and, if the screen did not
 * change, fetches state data again. Finally it publishes the machine to the engine's localMachine
 * and emits the target. The machine is published only after the wait and refresh steps finish, and
 * it is not published if the wait fails.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class FlushPendingUpdatesMapper(
  private val engine: OmegaEngineImpl,
  private val targetMove: OmegaState.Move,
  private val moveType: OmegaState.MoveType,
  private val prevState: OmegaState<*>
) : Function<Pair<OmegaMachine, OmegaTarget>, SingleSource<OmegaTarget>> {
  override fun apply(
    machineWithTarget: Pair<OmegaMachine, OmegaTarget>
  ): SingleSource<OmegaTarget> {

    val (machine, target) = machineWithTarget
    val flushingStreamAndSizeStream: Single<Int> = when {
      targetMove.flushPendingUpdates -> {
        OmegaEngineImpl.logger.v("flushing pending updates first")
        // Waits until PendingFlushPredicate stops skipping the combined commando flag and job count.
        // firstOrError fails if both streams complete first.
        Observable.combineLatest(
          engine.commandoApi.commandoModeEnabledStream().map { it.value != null },
          engine.jobQueue.pendingJobCount(),
          CommandoFlushCombiner(targetMove.commandoAllowed)
        )
          .skipWhile(PendingFlushPredicate)
          .firstOrError()
      }

      else -> {
        OmegaEngineImpl.logger.v("no flushing of pending updates required")
        // Without flushing, the count is 0 and the chain continues at once; the count is only
        // passed through and the final map ignores it.
        Single.just(0)
      }
    }

    return flushingStreamAndSizeStream
      .flatMap { pendingJobCount ->
        // The previous state must carry meta
        prevState.meta!!
        // A REFRESH_META move starts by clearing the state RPC cache; other move types start from
        // an already completed Completable.
        var refresh: Completable = if (moveType == OmegaState.MoveType.REFRESH_META) {
          engine.omegaStateRpc.clearStateRpcCache()
        } else {
          Completable.complete()
        }
        // State data is fetched again only when the screen is unchanged. Because onErrorComplete
        // wraps the whole chain, a failed cache clear is also swallowed in that case.
        if (prevState.screen == target.screen) {
          // Refresh failures and timeouts are swallowed; the transition already succeeded.
          refresh = refresh
            .andThen(engine.omegaStateRpc.fetchStateRpcData(target))
            .timeout(60, TimeUnit.SECONDS, Schedulers.computation())
            .onErrorComplete()
        }
        // Passes the count through so flatMap still yields a Single after the Completable work.
        refresh.andThen(Single.just(pendingJobCount))
      }
      .map {
        // Add machine to omega engine after all completion tasks run.
        engine.localMachine.accept(ISOptional(machine))
        target
      }
  }
}
