/*
 * Clears the Omega engine and then its state RPC cache when the list of recent batches becomes
 * empty, provided a roulette feature toggle is on. On graph creation it subscribes to the batch
 * repository and reduces each emission to an is-empty flag. Repeated flags are dropped, so a clear
 * is considered only when the list turns empty, or on the first emission if it is already empty.
 * The subscription lives in a serial disposable, which the graph-destroy callback disposes.
 */
package com.instacart.shopper.omega.extras

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_omega_extrasimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TaggedLogger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.state.rpc.OmegaStateRpc
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class BatchBasedOmegaCleanup(
  private val batchRepo: ISBatchRepoApi,
  private val omegaEngine: OmegaEngine,
  private val omegaStateRpc: OmegaStateRpc,
  private val roulette: OmegaExtrasRouletteImpl,
) : DaggerGraphCallback {

  /**
   * Holds the one batch subscription; set disposes any earlier subscription if onCreateGraph runs
   * again.
   */
  private val disposable = SerialDisposable()

  // Uses the code owner's team logger when one is set, else the default Timber logger.
  private val logger = TaggedLogger(
    "BatchBasedOmegaCleanup",
    Codeowner_sharedshopper_omega_extrasimpl.CODEOWNER?.let { teamTimberLoggers[it]!! } ?: TimberLogger
  )

  override fun onCreateGraph() {
    val errorLogger: Logger =
      Codeowner_sharedshopper_omega_extrasimpl.CODEOWNER?.let { teamTimberLoggers[it]!! } ?: TimberLogger
    // Because distinctUntilChanged drops repeats, the toggle is checked once per change to empty;
    // if the toggle is off then, nothing is cleared until the list fills and empties again.
    disposable.set(batchRepo.observeRecentBatches()
      .map { it.isEmpty() }
      .distinctUntilChanged()
      .flatMapCompletable { noRecentBatches ->
        // Omega is only cleared when no recent batches are left and the toggle is on.
        if (noRecentBatches &&
          (roulette.client as RouletteClient).evaluate(FeatureToggle("ful_mf_clear_omega_on_batch_cleanup"))
        ) {
          logger.d("Clearing Omega because there are no recent batches")
          // The RPC cache is cleared only after the engine clear completes; an error from either
          // goes to onError and ends the whole subscription.
          omegaEngine.clear().andThen(omegaStateRpc.clearStateRpcCache())
        } else {
          Completable.complete()
        }
      }
      .subscribeBy(
        onError = errorLogger::e
      ))
  }

  override fun onDestroyGraph() {
    // Only the inner subscription is disposed, so a later onCreateGraph can still set a new one.
    disposable.get()?.dispose()
  }

}
