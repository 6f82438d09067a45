package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import android.content.Intent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import io.reactivex.rxjava3.core.Single

class SyncQueuedBatchRouter(
  private val batchRepo: ISBatchRepoApi,
  private val routeResolver: OmegaTargetRouteResolverImpl,
  private val omegaEngine: OmegaEngine,
  private val intentProvider: DefaultIntentProvider,
) {
  /**
   * Handles routing for queued batches in a synchronized manner.
   *
   * Steps:
   * 1. Attempt to fetch the current batch from the repository. If not present, initiate a forced fetch followed up by some retries.
   * 2. Once the batch is successfully fetched or you have an optional present, retrieve the batch.
   * 3. If no valid batch is found, default to Home Route.
   * 4. After confirming a valid batch has been fetched, retrieve the associated machineId and resolve the current Omega state.
   * 5. Determine whether there is a refresh metadata move available using [OmegaEngine.moveExists]
   * 6. If refresh metadata move found, route to it. Else log an error and reload the Omega state.
   */
  fun route(
    currentBatchId: Long,
  ): Single<Intent> {
    // The cached batch is tried first; a forced remote fetch runs only when no batch data is
    // present.
    return batchRepo.fetchBatch()
      .firstElement()
      .map {
        // Null batch data is wrapped because RxJava streams cannot emit null.
        ISOptional(it.data)
      }
      .toSingle()
      .flatMap {
        if (it.isEmpty()) {
          // retry(2L) allows up to three subscriptions in total before the error falls through to
          // Home.
          batchRepo.sendFetchBatchAndOrderItemsRequest(currentBatchId, forceRemoteFetch = true)
            .retry(2L)
            .map { result -> ISOptional(result.data) }
        } else {
          Single.just(it)
        }
      }
      .flatMap { optional ->
        val data = optional.value
        when {
          data == null -> Single.just(intentProvider.intentFor(Route.Home()))
          else -> {
            val machineId: String = requireNotNull(data.machineId)
            // A null machineId throws here and is routed to Home by the error handler.
            val currentOmegaState = omegaEngine.currentState(machineId)
            val moveExists = omegaEngine.moveExists(type = OmegaState.MoveType.REFRESH_META)
            // Both the current state and the refresh-move check must succeed; if either fails, the
            // result is Home.
            Single.zip(currentOmegaState, moveExists, { target, refreshMetaMoveExists ->
              target to refreshMetaMoveExists
            })
              .flatMap { (target, refreshMetaMoveExists) ->
                if (refreshMetaMoveExists) {
                  // A null target.screen throws here, which also routes to Home.
                  omegaEngine.move(type = OmegaState.MoveType.REFRESH_META, screen = target.target.screen!!)
                } else {
                  // Log through the owning team's logger when a team is assigned
                  val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
                  // This throws if a team is assigned but has no logger in teamTimberLoggers.
                  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                  logger.e("MoveType.REFRESH_META not found after Queued batch acceptance.")
                  // When no refresh move exists, the machine is reloaded without a screen and
                  // routing continues from the reloaded state.
                  omegaEngine.reload(machineId, null).map { it.target }
                }
              }
              .flatMap { routeResolver.route(it) }
              .map { intentProvider.intentFor(it) }
          }
        }
      }
      .onErrorResumeNext { e ->
        Single.just(intentProvider.intentFor(Route.Home()))
      }
  }
}
