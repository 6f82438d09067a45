package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import io.reactivex.rxjava3.core.Single

/**
 * Every failure here ends in Home: a fetch error, a missing machineId, or a stream that completes
 * empty.
 */
class SyncBatchReplacementBatchRouter(
  private val batchRepo: ISBatchRepoApi,
  private val routeResolver: OmegaTargetRouteResolverImpl,
  private val omegaEngine: OmegaEngine,
  private val intentProvider: DefaultIntentProvider,
) {
  /**
   * Handles routing for replacement batches in a synchronized manner.
   *
   * Steps:
   * 1. Fetch current batch from the repository, requiring a fresh network request.
   * 2. If the batch is null, default to the Home Route.
   * 3. If a batch is present, retrieve its associated machine ID and resolve the current Omega state.
   * 4. Determine the appropriate route based on the current state of the batch and return that route.
   * 5. On any error, default to the Home Route.
   */
  fun route() = batchRepo.fetchBatch(forceRemoteFetch = true)
    .firstElement()
    .flatMapSingle { result ->
      val data = result.data
      when {
        data == null -> Single.just(intentProvider.intentFor(Route.Home()))
        else -> {
          // A null machineId throws inside flatMapSingle, and onErrorResumeNext turns that into
          // the Home route.
          val machineId: String = requireNotNull(data.machineId)
          omegaEngine.currentState(machineId)
            .flatMap { routeResolver.route(it.target) }
            .map {
              intentProvider.intentFor(it)
            }
        }
      }
    }
    .toSingle()
    .onErrorResumeNext {
      // toSingle fails on an empty Maybe, so an empty fetch also lands here.
      Single.just(intentProvider.intentFor(Route.Home()))
    }
}
